/*
 * Collects a complaint about a scenic spot and posts it: a location name, a type picked from a
 * list fetched from the server, a text description, up to four photos and a phone number. Photo
 * paths live in imagePaths, with the add-photo placeholder kept as the last entry. A commit
 * validates the form, drops the placeholder and starts one upload per photo. Once uploadedCount
 * reaches the photo count, submitComplaint sends the comma-joined resource ids. The static
 * relatedId, relatedSubId and pendingLocation carry a pending target into the fragment and are
 * reset after a successful submit or on destroy; each network callback returns early once
 * destroyed is set.
 */
package com.quarebex.ui.mine.fragment;

import permission.PermissionRequest;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.ComplainTypeBean;
import com.quarebex.widget.photos.ImgAdapter;
import com.umeng.socialize.utils.ContextUtil;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import io.reactivex.functions.Consumer;

import function.adapter.manager.FixedGridLayoutManager;
import function.base.fragment.BaseFragment;
import function.enums.PageType;
import function.widget.pickerview.view.PickerView;
import function.widget.shapeview.view.SuperShapeEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import navbar.NavBarUtils;
import picker.PickerBuilder;

import util.DensityUtils;
import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;

import pickerlistener.OnLayoutListener;
import pickerlistener.OnOptionsSelectListener;

import org.json.JSONArray;

import utils.InputButtonBinder;

import image.PictureSelectHelper;

import bus.EventBusHelper;

import request.ApiRequest;

import callback.HttpCallback;

import event.PageEvent;

import permission.PermissionResult;

/**
 * 投诉
 */
public class ComplainFragment extends BaseFragment implements ImgAdapter.OnItemActionListener {

    /**
     * Its text must not be empty to pass validation, and validation copies it into locationDetail.
     */
    @BindView(R.id.et_complain_location)
    public EditText et_complain_location;
    @BindView(R.id.img_location)
    public ImageView img_location;
    @BindView(R.id.tv_complain_location)
    public TextView tvComplainLocation;
    @BindView(R.id.tv_complain_type)
    public TextView tvComplainType;

    @BindView(R.id.et_input)
    public SuperShapeEditText etInput;
    @BindView(R.id.tv_inputLenth)
    public TextView tvInputLenth;
    @BindView(R.id.tv_maxLenth)
    public TextView tvMaxLenth;

    @BindView(R.id.recycle_photos)
    public RecyclerView recyclePhotos;

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.btn_commit)
    public Button btnCommit;

    /**
     * Rebuilt on every showTypePicker call; the finish and cancel handlers in its custom layout
     * read this field when clicked, not when built.
     */
    public PickerView typePicker;
    /**
     * The counter only warns at or above this length; nothing here cuts the text short.
     */
    public int maxInputLength = 100;
    /**
     * Comma-joined resource ids of uploaded photos, for example "12,15", in the order the uploads
     * finish; cleared at each commit.
     */
    public StringBuilder uploadedIds = new StringBuilder();
    /**
     * Static, so the value outlives any one fragment instance; it is sent as-is with the complaint
     * and reset to "0" after a successful submit and in onDestroy.
     */
    public static String relatedId = "0"; //准备投诉的相关ID
    public static String relatedSubId = "0"; //准备投诉的相关子ID
    public String locationName = "";
    public String locationDetail = "";
    /**
     * Expected as "name,detail"; onResume splits it on the comma.
     */
    public static String pendingLocation = ""; //准备投诉的位置
    /**
     * Stays 0 until a type is picked; validation checks the type label's text, not this code.
     */
    public int complainTypeCode;
    public InputButtonBinder commitButtonState;


    public static ComplainFragment newInstance() {
        return new ComplainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complain;
    }

    @Override
    public void initView() {
        // The commit button starts with false and is bound to etInput.
        commitButtonState = new InputButtonBinder(btnCommit, false);
        commitButtonState.bind(etInput);//第N个控件，按钮状态监听
        // Must run before any picker result arrives, because it creates imageAdapter and puts the
        // placeholder into imagePaths.
        initPhotoGrid();
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Empty text sets the counter to "0" directly, skipping the length warning.
                if (StringUtils.isNotEmpty(input)) {
                    updateInputLength(input);
                } else {
                    tvInputLenth.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPhotoClick(int position) {
    }

    /**
     * 校验表单
     */
    public final Boolean validateComplainForm() {
        // Checks run in order (location, description, type); the first one that fails shows its
        // toast and returns false, so only one message appears.
        if (StringUtils.isEmpty(getLocationInput())) {
            ToastUtils.show("请输入景区名称");
            return false;
        }
        // Overwrites any detail onResume parsed from pendingLocation with the typed location text.
        locationDetail = getLocationInput();
        if (StringUtils.isEmpty(getComplainContent())) {
            ToastUtils.show("请输入问题描述");
            return false;
        }
        if (StringUtils.isEmpty(tvComplainType.getText().toString())) {
            ToastUtils.show("请选择投诉类型");
            return false;
        }
        return true;
    }

    /**
     * Called with one combined result for all three requested permissions.
     */
    private void onPermissionResult(int selectedCount, Boolean granted) throws Exception {
        if (granted) {
            // Asks only for the slots that are still free. For example, 1 selected gives up to 3
            // more.
            PictureSelectHelper.selectPictures(this, maxImageCount - selectedCount);
        } else {
            ToastUtils.show("未授权权限，部分功能不能使用");
        }
    }

    /**
     * selectedCount is the number of photos already chosen; onPermissionResult uses it to size the
     * next pick.
     */
    public final void requestPhotoPermission(int selectedCount) {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        permissionRequest.request(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPermissionResult(selectedCount, granted));
    }

    public final void requestLocationPermission() {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        // requestEach emits one result per permission; the callback only reads each name.
        permissionRequest.requestEach(Manifest.permission.ACCESS_BACKGROUND_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<PermissionResult>() {
                    @Override
                    public void accept(PermissionResult permission) throws Exception {
                        String name = permission.name;
                    }
                });

    }

    /**
     * 提交投诉
     */
    public final void submitComplaint() {
        // Sends the description, uploadedIds, the scenic-spot complaint code, both related ids,
        // locationName, complainTypeCode, the phone and locationDetail. Only a success response
        // resets the static target fields and posts a page event with 1 to close the page.
        new ApiRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Stops the callback from touching fields or views after the fragment is
                // destroyed.
                if (destroyed) return;
                if (HttpHelper.isSuccess(response)) {
                    pendingLocation = "";
                    relatedId = "0";
                    relatedSubId = "0";
                    ToastUtils.show("提交成功");
                    //关闭提交投诉页面
                    EventBusHelper.getInstance().post(new PageEvent(PageType.关掉提交反馈页面, 1));
                }
            }
        }).submitComplain(getComplainContent(), uploadedIds.toString(),
                PageType.景区投诉.getCode(), relatedId, relatedSubId,
                locationName, complainTypeCode, getPhoneInput(), locationDetail);
    }

    /**
     * 投诉类型
     */
    public final void loadComplainTypes() {
        // Fetches the types on every tap with no caching; the picker opens only when the response
        // holds a non-empty array.
        new ApiRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) return;
                if (HttpHelper.isSuccess(response)) {
                    // The list is read from the "data" key inside response.data; null is returned
                    // when it is missing.
                    JSONArray list = JsonUtils.getJSONArray(response.data, "data", null);
                    if (StringUtils.isEmpty(list)) {

                    } else {
                        ArrayList<ComplainTypeBean> typeList = JsonUtils.parseList(list, ComplainTypeBean.class);
                        showTypePicker("选择投诉类型", typeList);
                    }
                }
            }
        }).getComplainTypes();
    }

    public final String getPhoneInput() {
        return etPhone.getText().toString();
    }

    public final String getLocationInput() {
        return et_complain_location.getText().toString();
    }

    public final String getComplainContent() {
        return etInput.getText().toString();
    }


    @OnClick({R.id.tv_complain_location, R.id.tv_complain_type, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complain_location:
                break;
            case R.id.tv_complain_type:
                loadComplainTypes();
                break;
            case R.id.btn_commit:
                // initPhotoGrid and onActivityResult keep the placeholder last. It is dropped by
                // value before uploading, so a second commit, with it already gone, keeps every photo.
                if (validateComplainForm()) {
                    //开始上传图片
                    //去掉最后一个添加图片的占位项
                    imagePaths.remove(addPhotoPlaceholder);
                    imageAdapter.notifyDataSetChanged();
                    // If only the placeholder was in the list, it is now empty and the complaint
                    // goes out at once with no upload.
                    if (imagePaths == null || imagePaths.size() == 0) {
                        submitComplaint();
                    } else {
                        // Resets both counters so a repeated commit does not add to the ids from
                        // an earlier attempt.
                        uploadedCount = 0;
                        uploadedIds.setLength(0);
                        for (int i = 0; i < imagePaths.size(); i++) {
                            // Each call receives the total count so that its callback can tell
                            // when the last upload has succeeded.
                            uploadImage(imagePaths.get(i), imagePaths.size());
                        }
                    }
                }
                break;
        }
    }

    /**
     * The adapter is given this same list, so every change to it is followed by
     * notifyDataSetChanged.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ImgAdapter imageAdapter = null;
    /**
     * Removed with remove(Object), which drops the first entry that equals this string.
     */
    public String addPhotoPlaceholder = "up_load";

    /**
     * Also used as the grid's column count.
     */
    public int maxImageCount = 4;//最多上传次数
    /**
     * Counts successful uploads. It is reset whenever new pictures are picked and at each commit.
     */
    public int uploadedCount = 0;

    public final void initPhotoGrid() {
        // Lays photos out in maxImageCount columns, with 10 dp spacing converted to pixels.
        recyclePhotos.setLayoutManager(new FixedGridLayoutManager(activity, maxImageCount));
        int spacing = DensityUtils.dp2px(activity, 10.0f);
        recyclePhotos.addItemDecoration(new MediaGridInset(maxImageCount, spacing,
                false));
        imagePaths.add(addPhotoPlaceholder);
        imageAdapter = new ImgAdapter(imagePaths, activity, this);
        recyclePhotos.setAdapter(imageAdapter);
    }

    @Override
    public void onPhotoAddRequest(int selectedCount) {
        requestPhotoPermission(selectedCount);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择返回
        if (requestCode == PictureSelectHelper.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // A new pick resets the success counter.
            uploadedCount = 0;
            List<LocalMedia> multipleResults = PictureSelector.obtainMultipleResult(data);
            if (multipleResults != null && multipleResults.size() > 0) {
                if ((imagePaths.size() > maxImageCount)) {
                    ToastUtils.showRes(R.string.image_num_beyond);
                    return;
                }
                // Placeholder out, new paths appended until the list holds maxImageCount,
                // placeholder back at the end. For example, 2 photos plus placeholder (size 3) and
                // 3 picked: removal gives 2, two paths are added to reach 4, the loop breaks, and
                // the placeholder makes 5.
                imagePaths.remove(addPhotoPlaceholder);
                for (int i = 0; i < multipleResults.size(); i++) {
                    String path = multipleResults.get(i).getRealPath();
                    if (imagePaths.size() == maxImageCount) break;
                    imagePaths.add(path);
                }
                imagePaths.add(addPhotoPlaceholder);
                imageAdapter.notifyDataSetChanged();
            }
        }
        // Passes every result on to the base class, whether or not it was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除,防止跳出页面依然拥有数值
        pendingLocation = "";
        relatedId = "0";
        relatedSubId = "0";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (StringUtils.isNotEmpty(pendingLocation)) {
            // For example, "A,B" sets the label and locationName to "A" and locationDetail to "B";
            // a value without a comma changes no text but still switches the icon.
            if (pendingLocation.contains(",")) {
                String[] arr = pendingLocation.split(",");
                if (arr.length > 0) {//景区名称
                    tvComplainLocation.setText(arr[0]);
                    locationName = arr[0];
                }
                if (arr.length > 1) {
                    locationDetail = arr[1];
                }
            }
            img_location.setImageResource(R.mipmap.ic_location_yellow);
        }
    }

    /**
     * 投诉类型弹窗
     */
    public final void showTypePicker(String title, ArrayList<ComplainTypeBean> typeList) {
        // options1 indexes typeList directly, because the picker rows are built from typeList
        // names in the same order.
        PickerBuilder pickerBuilder = new PickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 <= typeList.size()) {
                    complainTypeCode = typeList.get(options1).getCode();
                    tvComplainType.setText(typeList.get(options1).getName());
                }
            }
        });
        typePicker = pickerBuilder
                .setLayoutRes(R.layout.pickerview_select_complain, new OnLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout llType = v.findViewById(R.id.ll_type);
                        // Lifts the panel by the navigation bar's height so its bottom is not
                        // drawn under the bar.
                        if (NavBarUtils.hasNavigationBar(activity)) {
                            int navBarHeight = NavBarUtils.getNavigationBarHeight(activity);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llType.getLayoutParams();
                            layoutParams.bottomMargin = navBarHeight;
                            llType.setLayoutParams(layoutParams);
                        }
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                typePicker.returnData();
                                typePicker.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                typePicker.returnData();
                                typePicker.dismiss();
                            }
                        });

                    }
                })
                .setDialog(false)
                .setLabels("", "", "")
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(title)
                .setTextColorCenter(activity.getResources().getColor(R.color.color_4D4D4D))
                .build();
        // Names in typeList order, giving the single picker column.
        List items1 = new ArrayList();
        for (int i = 0; i <
                typeList.size(); i++) {
            items1.add(typeList.get(i).getName());
        }
        typePicker.setPicker(items1, null, null);
        typePicker.show();
    }

    /**
     * Shows the character count. At or above maxInputLength it shows a toast on every change; for
     * example, typing the 100th character shows it.
     */
    public final void updateInputLength(String input) {
        int length = input.length();
        tvInputLenth.setText(length + "");
        if (length >= maxInputLength) {
            ToastUtils.show("输入字数超过限制，请重新输入");
        }
    }

    /**
     * Opens the system settings screen for this app's package; any failure is printed and
     * swallowed.
     */
    public final void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + ContextUtil.getPackageName());
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Each successful response adds one to uploadedCount and appends its resourceId, which is 0
     * when the key is missing. With one photo it submits at once; otherwise it submits only when
     * the count equals imgSize. For example, three uploads returning 7, then 9, then 4 give
     * "7,9,4" and submit after the third. A failed upload leaves the count short, so that commit
     * sends no complaint.
     */
    public final void uploadImage(String path, final int imgSize) {
        new ApiRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) return;
                if (HttpHelper.isSuccess(response)) {
                    uploadedCount++;
                    int resourceId = JsonUtils.getInt(response.data, "resourceId", 0);
                    if (imgSize == 1) {
                        uploadedIds.append(resourceId + "");
                        submitComplaint();
                    } else {
                        if (StringUtils.isNotEmpty(uploadedIds.toString())) {
                            uploadedIds.append("," + resourceId);
                        } else {
                            uploadedIds.append(resourceId);
                        }
                        if (uploadedCount == imgSize) {
                            submitComplaint();
                        }
                    }
                }
            }
        }).uploadFile(new File(path), PageType.上传文件_图片.getValue());//文件
    }


}
