/*
 * Shows a paged, filterable job list under a banner and a city label. loadData builds each page
 * request from the current city and the filter ids held in fields. The filter popups, the city
 * picker's EventBus event and the search and shortcut buttons write those fields or open other
 * screens. Each filter change calls getIndexStart and then refreshData to reload from the first
 * page. onCreateView binds the views before anything touches them, then loads the saved city, the
 * banner and the filter options, and registers for EventBus. onDestroyView unregisters it.
 */
package com.hz.bluecollar.IndexFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hz.bluecollar.IndexFragment.API.IndexListAPI;
import com.hz.bluecollar.IndexFragment.API.IndexSizerAPI;
import com.hz.bluecollar.IndexFragment.API.LoginTimeAPI;
import com.hz.bluecollar.IndexFragment.adapter.SearchAdapter;
import com.hz.bluecollar.IndexFragment.bean.IndexSizerBean;
import com.hz.bluecollar.IndexFragment.fenbao.FenbaoActivity;
import com.hz.bluecollar.IndexFragment.filter.AreaPopWindow;
import com.hz.bluecollar.IndexFragment.filter.AreaView;
import com.hz.bluecollar.IndexFragment.filter.MorePopWindow;
import com.hz.bluecollar.IndexFragment.filter.MoreView;
import com.hz.bluecollar.IndexFragment.filter.SortPopWindow;
import com.hz.bluecollar.IndexFragment.filter.SortView;
import com.hz.bluecollar.IndexFragment.filter.TypePopWindow;
import com.hz.bluecollar.IndexFragment.filter.TypeView;
import com.hz.bluecollar.R;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.mineFragment.CompanyPopWindow;
import com.hz.bluecollar.mineFragment.CompanyView;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.sqlite.SQLiteDBUtil;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.bluecollar.utils.ViewUtils;
import com.hz.lib.paging.ListPagingFragment;
import com.hz.lib.utils.AppUtils;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.pgyersdk.update.UpdateManagerListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class IndexFragment extends ListPagingFragment implements TypePopWindow.OnTypeDismissListener, TypeView.Type,
        SortPopWindow.OnSortDismissListener, SortView.Sort, AreaPopWindow.OnAreaDismissListener, AreaView.Area,
        MorePopWindow.OnMoreDismissListener, MoreView.MoreEducation, MoreView.MoreSalary, CompanyPopWindow.OnCompanyDismissListener, CompanyView.Company {


    @BindView(R.id.banner_top)
    ConvenientBanner bannerTop;
    @BindView(R.id.Index_search)
    RelativeLayout IndexSearch;
    @BindView(R.id.youjiang)
    LinearLayout youjiang;

    @BindView(R.id.index_SignIn)
    LinearLayout index_SignIn;
    @BindView(R.id.index_offline)
    LinearLayout index_offline;


    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.index_address)
    TextView index_address;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_sort)
    TextView tvSort;

    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * City name sent with the list and filter-option requests. It starts at the default city, and
     * loadaddress, getEventBus and lodQDData overwrite it.
     */
    private String address = "青岛";

    private List<String> list = new ArrayList<>();


    private List<CityInfoBean> areaList = new ArrayList<>();

    /**
     * The my*List, xueliList and xinziList fields start empty and are swapped for the API's lists
     * when initSizer succeeds. A popup opened before that gets the empty lists.
     */
    public List<IndexSizerBean> Sizerlist = new ArrayList<>();
    public List<IndexSizerBean.ValueBean> myAreaList = new ArrayList<>();
    public List<IndexSizerBean.ValueBean> myTypeList = new ArrayList<>();
    public List<IndexSizerBean.ValueBean> mySortList = new ArrayList<>();
    public List<IndexSizerBean.ValueBean> myMoreList = new ArrayList<>();
    public List<IndexSizerBean.ValueBean> xueliList = new ArrayList<>();
    public List<IndexSizerBean.ValueBean> xinziList = new ArrayList<>();

    /**
     * Text of the current selections. They are passed back to the popups when they reopen, and
     * they are not sent to the server.
     */
    public String area;
    public String type;
    public String sort;
    public String education;
    public String salary;

    /**
     * Ids sent with each list request. They start empty, and getEventBus clears the tag, sort,
     * education and salary ids when the city changes.
     */
    public String city_id = ""; //公司筛选接口id
    public String biaoqian_id = ""; //标签id
    public String tuijian_id = ""; //排序id
    public String xueli_id = ""; //学历id
    public String xinzi_id = ""; //薪资范围id
    /**
     * EventBus payload posted on a city change. getEventBus reads only address, and it copies id
     * into a local it never uses.
     */
    public static class testBean{
        public String id;

        public String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }


    Unbinder unbinder;
    /**
     * Opens the login screen from any Context.
     */
    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData(int vpage, int vlimit) {
        IndexListAPI api = new IndexListAPI(getContext(), "1");
        api.list.clear();
        // Starts an asynchronous permission request. The request below does not wait for it, so
        // deviceToken sends whatever an earlier callback stored in code.
        imeiTask();
        // user_id is set only for a logged-in user, so anonymous requests leave it at the API's
        // default.
        if(User.getInstance().isLogin()){
            api.user_id = User.getInstance().uid;
        }
        api.limit = vlimit + "";
        // The paging base counts pages from 1 and the server from 0, so page 1 is sent as "0".
        api.page = (vpage - 1) + "";
        api.area_id = city_id;
        api.bright = biaoqian_id;
        api.edu = xueli_id;
        api.salary = xinzi_id;
        api.order = tuijian_id;
        api.city = address;
        api.deviceToken = code;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The page's rows are the inner list of the first parsed entry.
                onLoaded(api.list.get(0).list);
            }

            @Override
            public void onFail(int status, String msg) {
                // The failure message "1234" is handled by falling back to the default city. Any
                // other message is shown through onError.
                if(msg.equals("1234")){
                    lodQDData();
                }else{
                    onError(msg);
                }
            }
        });
    }

    /**
     * Falls back to the default city. It updates the label, refetches the filter options for that
     * city and reloads the list.
     */
    private void lodQDData(){
        onError("123");
        address = "青岛";
        index_address.setText("青岛");
        initSizer();
        refreshData();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List adapterData) {
        return new SearchAdapter(adapterData, getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        loadaddress();
        loadBanner();
        Dialoghuodong();
        initData();
        initclick();
        // Registered here and unregistered in onDestroyView, so city events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment returns to the foreground, for example after
        // the city picker closes.
        refreshData();
    }

    private String code;
    /**
     * Requests phone-state and storage permissions together. RxPermissions emits true only if all
     * of them are granted, and only then is the device id read into code.
     */
    public void imeiTask() {
        // @formatter:off
        new RxPermissions(this).
                request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { // Always true pre-M
                            code = AppUtils.getDeviceId(getContext());
                        } else {
                            // Oups permission denied
                            Toast.makeText(getContext(),"没有权限不行啊大佬",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // @formatter:on
    }

    private void initRecycleView() {

    }

    @Override
    public void typeDismiss() {
        tvType.setSelected(false);

    }

    @Override
    public void typeSelectedPosition(int position, String key, String value) {

    }

    @Override
    public void typeSelected(String value, String biaoqian_id) {
        this.type = value;
        this.tuijian_id = "id";
        tvType.setText("标签");
        this.biaoqian_id = biaoqian_id;
        getIndexStart();
        refreshData();
    }


    @OnClick({R.id.ll_recommend,R.id.index_SignIn, R.id.index_offline, R.id.youjiang,R.id.popup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_SignIn:
                IndexDayActivity.intentTo(getContext(), "1");
                break;
            case R.id.index_offline:
                IndexDayActivity.intentTo(getContext(), "2");
                break;
            case R.id.ll_recommend:
                IndexDayActivity.intentTo(getContext(), "3");
                break;
            case R.id.youjiang:

                if(User.getInstance().isLogin()){
                    RecommendInformationActivity.intentTo(getContext());
                }else{
                    LoginActivity.intentTo(getContext());
                }

                break;
            case R.id.popup:
                if(User.getInstance().isLogin()){
                    RecommendInformationActivity.intentTo(getContext());
                }else{
                    LoginActivity.intentTo(getContext());
                }


                break;
            default:

                break;

        }
    }

    @Override
    public void onDestroyView() {
        //解除绑定，防止内存泄村
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void sortDismiss() {
        tvSort.setSelected(false);
    }

    @Override
    public void sortSelectedPosition(int position, String key, String value) {

    }

    @Override
    public void sortSelected(String value, String tuijian_id) {
        this.sort = value;
        tvSort.setText(value);
        this.tuijian_id = tuijian_id;
        getIndexStart();
        refreshData();
    }

    @Override
    public void areaDismiss() {
        tvArea.setSelected(false);
    }

    @Override
    public void areaSelectedPosition(int position, String key, String value) {

    }

    @Override
    public void areaSelected(String value) {
        this.area = value;
        tvArea.setText(value);

    }

    @Override
    public void moreDismiss() {
        tvMore.setSelected(false);
    }

    @Override
    public void moreSalarySelectedPosition(int position, String key, String value) {

    }

    @Override
    public void moreSalarySelected(String value, String xinzi_id) {
        this.salary = value;
        this.xinzi_id = xinzi_id;
        getIndexStart();
        refreshData();

    }

    @Override
    public void moreEducationSelectedPosition(int position, String key, String value) {

    }

    @Override
    public void moreEducationSelected(String value, String xueli_id) {
        this.education = value;
        this.xueli_id = xueli_id;
        getIndexStart();
        refreshData();
    }

    @Override
    public void companyDismiss() {
        tvType.setSelected(false);
    }

    @Override
    public void companySelectedPosition(int position, String key, String value) {

    }

    String cityname;

    @Override
    public void companySelected(String city_id, String cityname) {
        this.cityname = cityname;
        tvArea.setText(cityname);
        this.city_id = city_id;
        getIndexStart();
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        area = data.getParcelableExtra("area");
        startActivityForResult(new Intent(), 1);
    }

    @OnClick(R.id.Index_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(testBean city) {
        if (city != null) {
            index_address.setText(city.address);
            String id = city.id;
            address = city.address;
            biaoqian_id = "";
            tuijian_id = "";
            xueli_id = "";
            xinzi_id = "";
            initData();
            getIndexStart();
            refreshData();

        }
    }
    @OnClick({R.id.tv_type, R.id.tv_sort, R.id.tv_area, R.id.tv_more,R.id.ll_recommend,R.id.fenbao})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fenbao:
                startActivity(new Intent(getContext(),FenbaoActivity.class));
                break;
            case R.id.tv_type:
                list.clear();

                TypePopWindow typePopWindow = TypePopWindow.getInstance();
                typePopWindow.setOnDismissListener(this);
                typePopWindow.makePopupWindow(getActivity(), llFilter, R.layout.dialog_view_type, R.color.colorWhite, myTypeList, this, type);
                typePopWindow.showLocationWithAnimation(getActivity(), llFilter, 0, 0);
                tvType.setSelected(typePopWindow.getPopWindowStatus());



                break;
            case R.id.tv_sort:
                list.clear();


                list.add("推荐");
                list.add("最新");
                SortPopWindow sortPopWindow = SortPopWindow.getInstance();
                sortPopWindow.setOnDismissListener(this);
                sortPopWindow.makePopupWindow(getActivity(), llFilter, R.layout.dialog_view_sort, R.color.colorWhite, mySortList, this, sort);
                sortPopWindow.showLocationWithAnimation(getActivity(), llFilter, 0, 0);
                tvType.setSelected(sortPopWindow.getPopWindowStatus());


                break;
            case R.id.tv_area:


                // With no city known, the city picker opens, and the area popup below is still
                // shown.
                if(address.isEmpty()){
                    startActivity(new Intent(getContext(),CitySelectActivity.class));
                }
                // Opening the area filter resets it to the whole city, though the list is not
                // reloaded until an area is chosen.
                city_id = "";
                tvArea.setText("全市");
                list.clear();

                CompanyPopWindow companyPopWindow = CompanyPopWindow.getInstance();
                companyPopWindow.setOnDismissListener(this);
                companyPopWindow.makePopupWindow(getActivity(), tvArea, R.layout.dialog_view_company, R.color.colorWhite,myAreaList, this,cityname);
                companyPopWindow.showLocationWithAnimation(getActivity(), tvArea, 0, 0);
                tvArea.setSelected(companyPopWindow.getPopWindowStatus());
                break;
            case R.id.tv_more:

                ArrayList<String> workingYearset = new ArrayList<>();
                Collections.addAll(workingYearset, "全部", "初中及以下", "中专", "高中", "大专", "本科", "本科及以上");

                ArrayList<String> workMonySet = new ArrayList<>();
                Collections.addAll(workMonySet, "全部", "3k以下", "3k~5k", "5k~10k", "10k~15k", "15k~20k", "20k以上");

                MorePopWindow morePopWindow = MorePopWindow.getInstance();
                morePopWindow.setOnDismissListener(this);
                // The education and salary options come from initSizer, and the current education
                // and salary values are passed with them.
                morePopWindow.makePopupWindow(getActivity(), llFilter, R.layout.dialog_view_more, R.color.colorWhite,xueliList,xinziList,this,this,education,salary);
                morePopWindow.showLocationWithAnimation(getActivity(), llFilter, 0, 0);
                tvType.setSelected(morePopWindow.getPopWindowStatus());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initclick() {
        // Tapping the city label clears the area filter and opens the city picker. The picker's
        // result returns through getEventBus.
        index_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                city_id = "";
                tvArea.setText("全市");
                Intent intent = new Intent(getContext(), CitySelectActivity.class);
                startActivity(intent);
            }
        });


    }


    private void initData() {
        // Runs on view creation and after each city change. It reports the visit and fetches the
        // filter options for the current address.
        UpdateloginTime();
        initSizer();
        initRecycleView();
    }

    private void UpdateloginTime() {
        // Formats the current local time as "yyyy-MM-dd HH:mm:ss", for example "2020-01-31
        // 09:05:00".
        Date date = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String loginTime = simpleDateFormat.format(date);

        imeiTask();
        LoginTimeAPI api = new LoginTimeAPI(getContext());
        // A logged-in visit is sent as type "1" with the user id. An anonymous one is sent as type
        // "0" with the device id in code. The response is ignored either way.
        if(User.getInstance().isLogin()){
            api.userId = User.getInstance().uid;
            api.type = "1";
        }else{
            api.phoneId = code;
            api.type = "0";
        }
        api.loginTime = loginTime;
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });

    }

    private void initSizer() {
        // Fetches the option lists for the city in address. On success the list fields are
        // replaced with the API's lists. On failure the previous lists stay.
        IndexSizerAPI api = new IndexSizerAPI(getContext(), "1");
        api.city = address;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                myAreaList = api.areaList;
                myTypeList = api.typeList;
                mySortList = api.sortList;
                xueliList = api.xueliList;
                xinziList = api.xinziList;
                Log.e("筛选", myAreaList.size() + "");

            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    private void loadaddress() {
        // Reads the saved address table. Each row overwrites address and the label, so the last
        // row wins, and an empty table keeps the default city. Columns 2 to 4 are the name and the
        // two coordinates.
        String data = "";

        SQLiteDBUtil mSQLiteHelper = new SQLiteDBUtil(getContext());
        SQLiteDatabase mSQLiteDatabase = mSQLiteHelper.getReadableDatabase();
        String qurrey = "select * from address";
        Cursor mCursor = mSQLiteDatabase.rawQuery(qurrey, null);


        while (mCursor.moveToNext()) {

            int id = mCursor.getInt(0);

            String name = mCursor.getString(2);
            String jindu = mCursor.getString(3);
            String weidu = mCursor.getString(4);
            data += "id:" + id
                    + "\t姓名:" + name
                    + "\t精度:" + jindu
                    + "\t维度 :" + weidu;
            address = name;
            index_address.setText(address);
        }
        mSQLiteHelper.close();
        mCursor.close();
    }

    private void loadBanner() {
        BannerListAPI bannerListAPI = new BannerListAPI(getActivity());
        bannerListAPI.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {

                // The banner is filled before the version check, so a malformed version block
                // leaves the banner shown and only logs the JSONException.
                ViewUtils.initBanner(bannerTop, bannerListAPI.topList);
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject appVersion = jsonObject.getJSONObject("appAndroidVersion");
                    String versionCode  = appVersion.getString("versionCode");
                    String versionCodeCur = getVerName(getContext());
                    JSONArray mUpdateContentList = appVersion.getJSONArray("updateContentList");
                    String updateContent= "";
                    // Joins the update notes one per line, each followed by "\n".
                    for(int i=0;i<mUpdateContentList.length();i++) {
                        updateContent  +=mUpdateContentList.get(i).toString()+"\n";
                    }

                // The update dialog appears only when compareVersion returns 1, that is, when the
                // server's version is newer than the installed versionName.
                if(compareVersion(versionCode,versionCodeCur) == 0){
                    return;
                }else if(compareVersion(versionCode,versionCodeCur) == -1){
                    return;
                }
                // Positive button downloads from updateUrl, and the other button dismisses the
                // dialog. forceUpdate is passed to the dialog as a string.
                final String url  = appVersion.getString("updateUrl");
                    final VersionDialogFragment dialogFragment = VersionDialogFragment.getInstance(appVersion.getString("updateTitle"),updateContent,appVersion.getString("forceUpdate"));
                dialogFragment.show(getActivity().getSupportFragmentManager(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpdateManagerListener.startDownloadTask(getActivity(), url);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                    }
                });
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(int status, String msg) {
                ToastUtil.Toastcenter(getContext(),"轮播图请求失败");
            }
        });
    }

    private void  Dialoghuodong(){
        // Shows the promotion dialog on every view creation. The positive button opens a page
        // under the api_host string resource in WebViewActivity.
        final HuodongDialogFragment dialogFragment = HuodongDialogFragment.getInstance("1","2","3");
        dialogFragment.show(getActivity().getSupportFragmentManager(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.intentTo(getContext(), "限时瓜分一百万", getString(R.string.api_host) + "html/bunner_intro3.html");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * Compares dot-separated numeric versions, returning 1, 0 or -1. Segments are compared as
     * integers, so "1.10" against "1.9" gives a diff of 1 and returns 1. A non-numeric segment
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        Log.d("HomePageActivity", "version1Array==" + version1Array.length);
        Log.d("HomePageActivity", "version2Array==" + version2Array.length);
        int index = 0;
        //获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        Log.d("HomePageActivity","verTag2=2222="+version1Array[0]);

        //循环判断每位的大小
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            // Stops at the first differing segment, or at the end of the shorter version, with
            // diff 0.
            index++;
        }
        // With equal common segments, any nonzero extra segment decides. "1.2" against "1.2.0"
        // scans the extra "0" and returns 0, while "1.2" against "1.2.1" returns -1.
        if (diff == 0) {
            //如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * Returns the installed app's versionName, or "" if the package lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }



}
