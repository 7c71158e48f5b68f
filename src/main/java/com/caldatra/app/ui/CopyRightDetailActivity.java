package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.bean.ComputerRightBean;
import com.caldatra.app.bean.WorkRightBean;

public class CopyRightDetailActivity extends BaseActivity {


    @BindView(R.id.copy_right_type)
    TextView copyRightType;
    @BindView(R.id.work_name_title)
    TextView workNameTitle;
    @BindView(R.id.tv_work_name)
    TextView workName;
    @BindView(R.id.work_copy_person_title)
    TextView workCopyPersonTitle;
    @BindView(R.id.work_copy_person)
    TextView workCopyPerson;
    @BindView(R.id.tv_login_number)
    TextView loginNumber;
    @BindView(R.id.tv_login_data)
    TextView loginDate;
    @BindView(R.id.first_publish_data)
    TextView firstData;
    @BindView(R.id.complete_data)
    TextView completeData;

    private WorkRightBean.DataBean workBean;
    private ComputerRightBean.DataBean computerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_copy_right);
    }

    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("workCopyrightBean") != null) {
            // The cast assumes the extra under this key is a WorkRightBean.DataBean; any other
            // Serializable type here throws ClassCastException.
            workBean = (WorkRightBean.DataBean) getIntent().getSerializableExtra("workCopyrightBean");
            showWorkRight(workBean);
        } else if (getIntent().getSerializableExtra("computerCopyrightListBean") != null) {
            computerBean = (ComputerRightBean.DataBean) getIntent().getSerializableExtra("computerCopyrightListBean");
            showComputerRight(computerBean);
        }

    }

    /**
     * The software case relabels the type, the name title and the owner title with fixed text.
     * This method does not set loginNumber or completeData.
     */
    private void showComputerRight(ComputerRightBean.DataBean bean) {
        copyRightType.setText("软件著作权");
        workNameTitle.setText("软件名称");
        workCopyPersonTitle.setText("软件著作权人");
        workName.setText(bean.getName());
        workCopyPerson.setText(bean.getOwner());
        loginDate.setText(bean.getRegDate());
        firstData.setText(bean.getPublishDate());
    }

    /**
     * The name and owner title labels keep their layout text here. completeData is filled from
     * getCategory.
     */
    private void showWorkRight(WorkRightBean.DataBean bean) {
        // Unlike the software case, this path fills loginNumber from getRegNo and completeData
        // from the bean.
        copyRightType.setText("作品著作权");
        workName.setText(bean.getName());
        workCopyPerson.setText(bean.getOwner());
        loginNumber.setText(bean.getRegNo());
        loginDate.setText(bean.getRegDate());
        firstData.setText(bean.getPublishDate());
        completeData.setText(bean.getCategory());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }
}
