package com.caldatra.app.util;

import java.util.List;

/**
 * One entry of a two-level list: its own text and the texts listed under it (none or empty when
 * it has no sub-list).
 */
public class StringListHolder {
    public String text;
    public List<String> items;
}
