/*
 * Holds one page of comments on a company, each with the author's nickname and picture plus the
 * publish date and text.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of comments on a company.
 */
public class CommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String publishDate;
        private String content;
        /** URL of the author's picture. */
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
