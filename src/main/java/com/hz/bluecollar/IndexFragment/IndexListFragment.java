/*
 * Shows a paged list of job search results for one set of filters. The nine-argument constructor
 * keeps the filters both in fields and in a Bundle argument. onCreate reads the Bundle back, so a
 * fragment rebuilt by the system through the empty constructor gets the same filters. For each
 * page, loadData copies the filters onto a fresh IndexListAPI, adds the user id when logged in and
 * the device token once one has been read, and hands the first result's list to the paging base
 * class.
 */
package com.hz.bluecollar.IndexFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.hz.bluecollar.IndexFragment.API.IndexListAPI;
import com.hz.bluecollar.IndexFragment.adapter.SearchAdapter;
import com.hz.bluecollar.model.User;
import com.hz.lib.paging.ListPagingFragment;
import com.hz.lib.utils.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import top.onehundred.ppapi.APIListener;

@SuppressLint("ValidFragment")
public class IndexListFragment extends ListPagingFragment {
    /**
     * Device id, set only after READ_PHONE_STATE is granted, and null until then.
     */
    private String code;

    /** The one the system makes again after a restart; onCreate takes the filters from its arguments. */
    public IndexListFragment() {
    }

    /**
     * The positional arguments land in differently named fields: bright to biaoqian_id, xl to
     * xueli_id, xz to xinzi_id, tj to tuijian_id, cities to address. Callers must keep this order.
     * The filters are also kept as the arguments.
     */
    public IndexListFragment(String currentCityId, String bright, String xl, String xz, String tj, String keyword, String cities, String salaryType, String f_company, Context context) {
        city_id = currentCityId;
        biaoqian_id = bright;
        xueli_id = xl;
        xinzi_id = xz;
        tuijian_id = tj;
        this.keyword = keyword;
        address = cities;
        salary_type = salaryType;
        this.f_company = f_company;
        this.context = context;
        Bundle args = new Bundle();
        // This array order is the contract with onCreate: index 0 is the city id and index 8 is
        // f_company.
        args.putStringArray("filters", new String[]{currentCityId, bright, xl, xz, tj, keyword, cities, salaryType, f_company});
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor's fields with the same values from the arguments, so both
        // creation paths end in the same state.
        String[] filters = getArguments().getStringArray("filters");
        city_id = filters[0];
        biaoqian_id = filters[1];
        xueli_id = filters[2];
        xinzi_id = filters[3];
        tuijian_id = filters[4];
        keyword = filters[5];
        address = filters[6];
        salary_type = filters[7];
        f_company = filters[8];
        // context is replaced with the host's context, because a rebuilt instance never received
        // one from the constructor.
        context = getContext();
    }

    Context context;
    public String limit;
    public String page;
    public String xueli_id;
    public String xinzi_id;
    public String tuijian_id;
    public String keyword;
    public String address;
    public String city_id ;
    public String biaoqian_id;
    public String salary_type;
    public String f_company;

    @Override
    protected void loadData(int pageNum, int pageSize) {
        // A new API object is made per page, so nothing from an earlier request carries over.
        final IndexListAPI api = new IndexListAPI(getContext(),"1");
        api.list.clear();
        // The permission request runs alongside this load, and deviceToken below takes whatever
        // code holds when that line runs.
        imeiTask();
        if(User.getInstance().isLogin()==true){
            api.user_id = User.getInstance().uid;
        }
        api.limit = ""+pageSize;
        // The API page index is pageNum minus one. With pageSize 10 and pageNum 3, the request
        // carries limit "10" and page "2".
        api.page = ""+(pageNum-1);
        api.area_id = city_id;
        api.bright = biaoqian_id;
        api.edu = xueli_id;
        api.salary = xinzi_id;
        api.order = tuijian_id;
        api.keyword = keyword;
        api.city = address;
        api.salary_type = salary_type;
        api.f_company = f_company;
        api.deviceToken = code;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {

                // Only the first entry of the parsed list carries the rows for this page.
                onLoaded(api.list.get(0).list);
            }

            @Override
            public void onFail(int errorCode, String message) {
                onError(message);
            }
        });

    }
    /**
     * On denial a toast is shown and the device token stays unset; the next load asks again.
     */
    public void imeiTask() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            code = AppUtils.getDeviceId(context);
                        } else {
                            Toast.makeText(getContext(), "没有权限不行啊大佬", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @Override
    public boolean getHasFixedSize() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new SearchAdapter(list,getContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls refreshData on every resume, the first one included.
        refreshData();
    }
}
