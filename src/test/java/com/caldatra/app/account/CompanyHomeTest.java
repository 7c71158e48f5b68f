package com.caldatra.app.account;

import android.content.Intent;
import android.widget.TextView;

import com.caldatra.app.AppTest;
import com.caldatra.app.R;
import com.caldatra.app.ui.EnterpriseIndexActivity;
import com.caldatra.app.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CompanyHomeTest extends AppTest {

    static final String COMPANY = "1cf856b316ba4e388f790822b5672029";

    static EnterpriseIndexActivity open(String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseIndexActivity.class).putExtra("uuid", uuid);
        return Robolectric.buildActivity(EnterpriseIndexActivity.class, intent).setup().get();
    }

    @Test
    public void showsHeaderAndRecordsTheVisit() throws Exception {
        final EnterpriseIndexActivity home = open(COMPANY);
        final TextView name = (TextView) home.findViewById(R.id.tv_econ_name);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("广州示例信息科技股份有限公司", name.getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_oper_name)).getText().toString().contains("张明远"));
        assertEquals("广州示例信息科技股份有限公司",
                PreferenceHelper.getMapList(home, "search").get(0).get(COMPANY));
    }
}
