/*
 * Manages delivery addresses in one activity with two panes: a list and an add or edit form, of
 * which exactly one is visible. Five presenters each report through a single callback interface:
 * list, add, edit, delete or set default, tags, add tag, and detail. mEditId decides whether save
 * adds or edits. The area fields and mLabel hold form state that showEdit resets and that the area
 * picker, the detail response and tag taps fill in. After any successful operation the list pane
 * returns and the list reloads. In select mode, tapping a row ends the activity with that address
 * as the result.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.adapter.AddressManageAdapter;
import com.ixvera.matchmakernet.ui.mine.adapter.AddressTagAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.AddressListBean;
import com.ixvera.matchmakernet.ui.mine.bean.AddressTagBean;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop;
import com.ixvera.matchmakernet.ui.mine.presenter.AddressListPresenter;
import com.ixvera.matchmakernet.utils.InputCheckUtil;
import com.ixvera.matchmakernet.utils.Util;

import java.util.HashMap;
import java.util.List;

/**
 * 收货地址管理：列表、新增、编辑、删除、设为默认、地址标签
 * isSelect 为 true 时点击地址把它作为 "address" 返回（RESULT_OK）
 */
public class AddressManageActivity extends BaseTitleActivity implements AddressListPresenter.IAddressList,
        AddressListPresenter.IOperateAddress, AddressListPresenter.IAddressTags, AddressListPresenter.IAddTag,
        AddressListPresenter.IAddressDetail, View.OnClickListener {
    /**
     * Read from the "isSelect" extra, false by default. It picks the title and decides whether
     * tapping a row returns that address.
     */
    private boolean isSelect;
    /**
     * llList and svEdit are the two panes. showEdit and showList always swap them, and
     * onBackPressed uses svEdit's visibility to tell which one is showing.
     */
    private View llList;
    private View svEdit;
    private TextView tvNoData;
    private TextView tvArea;
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtAddress;
    private EditText edtTag;
    private CheckBox cbDefault;
    private AddressManageAdapter mAdapter;
    private AddressTagAdapter mTagAdapter;
    private AddressListPresenter mListPresenter;
    private AddressListPresenter mOperatePresenter;
    private AddressListPresenter mTagsPresenter;
    private AddressListPresenter mAddTagPresenter;
    private AddressListPresenter mDetailPresenter;
    /**
     * Province, city and district tree parsed from Util.getJson. If it comes back empty, the area
     * picker never opens.
     */
    private List<AreaBean> areaList;
    private AreaPop areaPop;
    /**
     * Held as empty strings rather than null. save requires only mProvince to be non-empty, so
     * city and district may be sent as "".
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mLabel = "";
    //正在编辑的地址id，新增时为null
    private String mEditId;

    @Override
    protected String getActionBarTitle() {
        return isSelect ? "选择收货地址" : "收货地址";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void getIntentData(Intent intent) {
        isSelect = intent.getBooleanExtra("isSelect", false);
    }

    @Override
    protected void initViewsAndEvents() {
        llList = findViewById(R.id.ll_list);
        svEdit = findViewById(R.id.sv_edit);
        tvNoData = findViewById(R.id.tv_no_data);
        tvArea = findViewById(R.id.tv_area);
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_phone);
        edtAddress = findViewById(R.id.edt_address);
        edtTag = findViewById(R.id.edt_tag);
        cbDefault = findViewById(R.id.cb_default);
        edtName.setHint("收货人");
        edtPhone.setHint("手机号码");
        tvArea.setHint("选择所在地区");
        edtAddress.setHint("详细地址");
        edtTag.setHint("自定义标签");
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_add_tag).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        tvArea.setOnClickListener(this);

        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AddressManageAdapter();
        rlvList.setAdapter(mAdapter);
        // Clicks on a row's children are sent to onAddressClick with the child's id and the row's
        // bean.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onAddressClick(view.getId(), mAdapter.getItem(position));
            }
        });

        RecyclerView rvTags = findViewById(R.id.rv_tags);
        rvTags.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mTagAdapter = new AddressTagAdapter();
        rvTags.setAdapter(mTagAdapter);
        mTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String name = mTagAdapter.getItem(position).getName();
                // 再点一次已选标签则取消
                mLabel = name.equals(mLabel) ? "" : name;
                markTags();
            }
        });

        areaList = (List<AreaBean>) JSONUtils.parseBean(Util.getJson(mActivity), new TypeToken<List<AreaBean>>() {
        }.getType());
        // Each presenter gets this activity cast to a single interface, so each one reports only
        // to the callback it serves.
        mListPresenter = new AddressListPresenter(mActivity, (AddressListPresenter.IAddressList) this);
        mOperatePresenter = new AddressListPresenter(mActivity, (AddressListPresenter.IOperateAddress) this);
        mTagsPresenter = new AddressListPresenter(mActivity, (AddressListPresenter.IAddressTags) this);
        mAddTagPresenter = new AddressListPresenter(mActivity, (AddressListPresenter.IAddTag) this);
        mDetailPresenter = new AddressListPresenter(mActivity, (AddressListPresenter.IAddressDetail) this);
        // The list and the tag set are requested at startup, independently of each other.
        mListPresenter.getAddressList();
        mTagsPresenter.getAddressTags();
    }

    private void onAddressClick(int viewId, final AddressListBean item) {
        // The presenters take a numeric id, while mEditId keeps the string form for the address_id
        // field in the edit request.
        final int id = StringUtils.toInt(item.getAddress_id());
        switch (viewId) {
            case R.id.rlyt_item:
                // Tapping a row outside select mode does nothing.
                if (isSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("address", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_edit:
                // The form is cleared and mEditId set before the detail request, so the response
                // fills a blank form instead of being wiped by the reset.
                showEdit(item.getAddress_id());
                mDetailPresenter.getAddressDetail(id);
                break;
            case R.id.tv_delete:
                // Only the right-hand button deletes. The left-hand button just closes the dialog.
                showTwoDialog("提示", "确定删除该地址？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mOperatePresenter.deletAddress(id);
                    }

                    @Override
                    public void leftClick() {
                    }
                });
                break;
            case R.id.tv_select_default_address:
                // A row whose is_default is already "1" sends no request.
                if (!"1".equals(item.getIs_default())) {
                    mOperatePresenter.setDefaultAddress(id);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                showEdit(null);
                break;
            case R.id.tv_area:
                // The keyboard is hidden first so the bottom popup is not covered by it.
                hideSoftInput(v);
                showAreaPop();
                break;
            case R.id.tv_add_tag:
                // An empty tag name stops here. On success, addTagSuccess selects the new tag and
                // reloads the list.
                String tag = edtTag.getText().toString().trim();
                if (StringUtils.isEmpty(tag)) {
                    toast("请输入标签名称");
                    return;
                }
                mAddTagPresenter.addTag(tag);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * 切换到编辑表单；id 为 null 时是新增，表单清空
     */
    private void showEdit(String id) {
        mEditId = id;
        edtName.setText("");
        edtPhone.setText("");
        edtAddress.setText("");
        edtTag.setText("");
        tvArea.setText("");
        cbDefault.setChecked(false);
        mProvince = "";
        mCity = "";
        mDistrict = "";
        mLabel = "";
        markTags();
        // The title follows the mode: a null id means adding, and any other id means editing.
        actionBar.setCenterText(id == null ? "新增收货地址" : "编辑收货地址");
        llList.setVisibility(View.GONE);
        svEdit.setVisibility(View.VISIBLE);
    }

    private void showList() {
        // Restores the list title from getActionBarTitle, which depends on isSelect.
        actionBar.setCenterText(getActionBarTitle());
        svEdit.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the form first. A second back leaves the activity.
        if (svEdit.getVisibility() == View.VISIBLE) {
            showList();
        } else {
            super.onBackPressed();
        }
    }

    private void showAreaPop() {
        if (Util.isEmpty(areaList)) return;
        // The popup is created once and reused. Its listener reads areaList, which is fixed after
        // setup.
        if (areaPop == null) {
            areaPop = new AreaPop(mActivity, areaList, new AreaPop.OnSelectListener() {
                @Override
                public void onSelect(int option1, int option2, int option3) {
                    AreaBean province = areaList.get(option1);
                    // A province without cities is ignored, and the previous selection stays.
                    if (Util.isEmpty(province.getChild())) return;
                    AreaBean.ChildBeanX city = province.getChild().get(option2);
                    mProvince = province.getCategoryname();
                    mCity = city.getCategoryname();
                    // The options index into each level. For example, option1 0 and option2 2 pick
                    // the third city of the first province. The district is left empty when that
                    // city has no children.
                    mDistrict = Util.noEmpty(city.getChild()) ? city.getChild().get(option3).getCategoryname() : "";
                    tvArea.setText(mProvince + " " + mCity + " " + mDistrict);
                }
            }, "选择地区");
            areaPop.setPopupGravity(Gravity.BOTTOM);
        }
        areaPop.showPopupWindow();
    }

    /**
     * Checks the name, the phone format, that a province is chosen and the street address,
     * stopping at the first failure. mLabel may be empty, meaning no tag.
     */
    private void save() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast("请输入收货人");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(mProvince)) {
            toast("请选择所在地区");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            toast("请输入详细地址");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", phone);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrict);
        map.put("address", address);
        map.put("label_name", mLabel);
        // Sent as the strings "1" or "0", the same form compared with "1" when rows and details
        // are read.
        map.put("is_default", cbDefault.isChecked() ? "1" : "0");
        // mEditId decides between add and edit; address_id is sent only when editing.
        if (mEditId == null) {
            mOperatePresenter.addAddress(map);
        } else {
            map.put("address_id", mEditId);
            mOperatePresenter.editAddress(map);
        }
    }

    /**
     * Marks every tag whose name equals mLabel and unmarks the rest. Tags with a null name are
     * never marked.
     */
    private void markTags() {
        for (AddressTagBean bean : mTagAdapter.getData()) {
            bean.setSelect(bean.getName() != null && bean.getName().equals(mLabel));
        }
        mTagAdapter.notifyDataSetChanged();
    }

    /**
     * The "no addresses" text is set here and shown only for a null or empty list.
     */
    @Override
    public void getListSuccess(List<AddressListBean> list) {
        mAdapter.setNewInstance(list);
        tvNoData.setText("暂无收货地址");
        tvNoData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getListFail(String msg) {
    }

    //新增、编辑、删除、设默认成功后回到列表并刷新
    @Override
    public void operateAddressSuccess(BaseResponseBean baseBean) {
        showList();
        mListPresenter.getAddressList();
    }

    @Override
    public void getDetailAddressSuccess(AddressListBean bean) {
        // A null detail leaves the blank form with mEditId still set, so saving would still edit
        // that id.
        if (bean == null) return;
        edtName.setText(bean.getName());
        edtPhone.setText(bean.getMobile());
        edtAddress.setText(bean.getAddress());
        // Null parts are stored as "", so the area text and save checks never meet null.
        mProvince = bean.getProvince() == null ? "" : bean.getProvince();
        mCity = bean.getCity() == null ? "" : bean.getCity();
        mDistrict = bean.getDistrict() == null ? "" : bean.getDistrict();
        tvArea.setText(mProvince + " " + mCity + " " + mDistrict);
        cbDefault.setChecked("1".equals(bean.getIs_default()));
        mLabel = bean.getLabel_name() == null ? "" : bean.getLabel_name();
        markTags();
    }

    @Override
    public void getTagsSuccess(List<AddressTagBean> tags) {
        // New tag objects have no selection state, so the current mLabel is applied again.
        mTagAdapter.setNewInstance(tags);
        markTags();
    }

    @Override
    public void addTagSuccess(BaseResponseBean baseBean) {
        // mLabel is taken from the field before it is cleared, so the reloaded tag list marks the
        // new tag through getTagsSuccess.
        mLabel = edtTag.getText().toString().trim();
        edtTag.setText("");
        mTagsPresenter.getAddressTags();
    }
}
