/*
 * Lets the user held by User.getInstance() view and edit a personal profile. On creation it loads
 * the profile through PersonalDetailsAPI into the form, and the save button posts every field,
 * plus an optional avatar file, through AlterMsgAPI. Sex and education are picked from bottom
 * sheets and the birthday from a date dialog; each writes into its text view, which the save
 * handler reads back. Tapping the avatar asks for permissions and then opens the image picker; the
 * chosen Uri is kept in path and turned into a file by getRealPathFromUri when saving. After a
 * successful save, the changed field is reported to AlterMsgScoreAPI and the screen finishes.
 */
package com.hz.bluecollar.mineFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.AlterMsgAPI;
import com.hz.bluecollar.mineFragment.API.AlterMsgScoreAPI;
import com.hz.bluecollar.mineFragment.API.PersonalDetailsAPI;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class UpdateMessageActivity extends BaseActivity {
    @BindView(R.id.update_sex)
    TextView update_sex;
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.msg_img)
    ImageView msgImg;
    @BindView(R.id.msg_name)
    EditText msgName;
    @BindView(R.id.msg_birthday)
    TextView msgBirthday;
    @BindView(R.id.msg_name2)
    EditText msgName2;
    @BindView(R.id.msg_xueli)
    TextView msgXueli;
    @BindView(R.id.msg_juzhu)
    EditText msgJuzhu;
    @BindView(R.id.msg_job_city)
    EditText msgJobCity;
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Holds the name field's latest text from onTextChanged so afterTextChanged can check its
     * length; it stays null until the first edit.
     */
    private CharSequence temp;
    @BindView(R.id.msg_btn)
    Button msgBtn;
    /**
     * Uri of the last picked image, set in onActivityResult; while null, the save sends no file.
     */
    private Uri path;
    @BindView(R.id.identity_card)
    EditText identityCard;
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * All three are requested together in initRx, and the picker opens only when every one is
     * granted.
     */
    private static final String[] PHOTO_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Time in milliseconds of the last save that got past the one-second guard; because it starts
     * at 0, the first tap always passes.
     */
    private long lastClick;

    /**
     * Starts the editor with a plain explicit intent and no extras; the screen takes its user from
     * User.getInstance() instead.
     */
    public static void intentTo(Context mContext){
        mContext.startActivity(new Intent(mContext,UpdateMessageActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_message);
        // Binding must come before initdata and initClick, since both use the bound views.
        ButterKnife.bind(this);
        initdata();
        initClick();
        msgName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp=s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast shows only when the length is exactly 10, for example when typing the
                // tenth character; a paste that jumps from 8 to 12 characters does not show it.
                if (temp.length()==10){
                    ToastUtil.Toastcenter(getContext(),"名字最多输入九个字符哦");
                }
            }
        });

    }

    /**
     * Fetches the profile for User.getInstance().uid and fills the form; a failed request leaves
     * the form as it is.
     */
    private void initdata() {
        PersonalDetailsAPI personalDetailsAPI=new PersonalDetailsAPI(this);
        personalDetailsAPI.userId=User.getInstance().uid;
        personalDetailsAPI.doGet(new APIListener() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(String json) {
                // A save finishes the editor before this reload answers, and Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                try {
                    // Every field sits under the "appUser" object; a response without it throws
                    // here and nothing is filled.
                    JSONObject object=new JSONObject(json).getJSONObject("appUser");

                    if (object.has("userAvatar")){
                        Glide.with(getContext()).load(object.getString("userAvatar")).into(msgImg);

                    }

                    // username is read without a has() check, so a missing one throws after the
                    // avatar is set and leaves the later fields unfilled; all other keys are
                    // optional.
                    msgName.setText(object.getString("username"));
                    if (object.has("sexValue")){
                        update_sex.setText(object.getString("sexValue"));
                    }

                    if (object.has("birthday")){
                        msgBirthday.setText(object.getString("birthday"));
                    }
                    if (object.has("realname")){
                        msgName2.setText(object.getString("realname"));
                    }
                    if (object.has("schoolingLength")){
                        msgXueli.setText(object.getString("schoolingLength"));
                    }
                    if (object.has("currentResidence")){
                        msgJuzhu.setText(object.getString("currentResidence"));
                    }
                    if (object.has("expectedWorkingCity")){
                        msgJobCity.setText(object.getString("expectedWorkingCity"));
                    }
                    if (object.has("idcard")){
                        identityCard.setText(object.getString("idcard"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both pickers write the chosen label into their TextView, and the save handler reads it back
     * from there.
     */
    private void initClick() {
        update_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new QMUIBottomSheet.BottomListSheetBuilder(UpdateMessageActivity.this)
                        .setTitle("选择性别")
                        .addItem("女")
                        .addItem("男")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // Positions follow the addItem order: 0 is "女" and 1 is "男".
                                switch (position){
                                    case 0:
                                        update_sex.setText("女");
                                        break;
                                    case 1:
                                        update_sex.setText("男");
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
            }
        });
        msgXueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new QMUIBottomSheet.BottomListSheetBuilder(UpdateMessageActivity.this)
                        .setTitle("选择学历")
                        .addItem("本科以上")
                        .addItem("本科")
                        .addItem("专科")
                        .addItem("高中")
                        .addItem("初中")

                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // Positions 0 to 4 match the five items in the order they were
                                // added; the label text is sent unchanged as schoolingLength.
                                switch (position){
                                    case 0:
                                        msgXueli.setText("本科以上");

                                        break;
                                    case 1:
                                        msgXueli.setText("本科");

                                        break;
                                    case 2:
                                        msgXueli.setText("专科");

                                        break;
                                    case 3:
                                        msgXueli.setText("高中");

                                        break;
                                    case 4:
                                        msgXueli.setText("初中");

                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
            }
        });
    }


    /**
     * One handler serves two views, told apart by id; the birthday view has its own no-argument
     * overload below.
     */
    @OnClick({R.id.msg_img, R.id.msg_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_img:
                initRx();
                break;
            case R.id.msg_btn:
                AlterMsgAPI alterMsgAPI=new AlterMsgAPI(this);
                alterMsgAPI.userId=User.getInstance().uid;
                // Without a picked image, no file is attached. With one, a Uri that can be neither
                // resolved nor copied stops the save with a message before any request goes out.
                if (path!=null){
                    String imgPic=getRealPathFromUri(this,path);
                    if (imgPic == null) {
                        showMessage("图片读取失败");
                        return;
                    }
                    File file=new File(imgPic);
                    alterMsgAPI.file=file;
                }

                alterMsgAPI.username=msgName.getText().toString();
                // Example: "男" sends "0", while "女" or an untouched view sends "1".
                if (update_sex.getText().toString().equals("男")){
                    alterMsgAPI.sex="0";
                }else {
                    alterMsgAPI.sex="1";
                }
                // A tap within 1000 ms of the last accepted one returns before posting. For
                // example, if a tap is accepted at 5000, a tap at 5800 is dropped and one at 6001
                // posts. The file and sex already set are dropped with the unsent API object.
                if (System.currentTimeMillis() - lastClick <= 1000) {
                    return;
                }
                lastClick = System.currentTimeMillis();	//记录最后一次的点击时间
                // While the view still shows this fixed prompt string, an empty birthday is sent
                // instead of the prompt text; the education check below works the same way.
                if (msgBirthday.getText().toString().equals("请选择出生年月")){
                    alterMsgAPI.birthday="";
                }else {
                    alterMsgAPI.birthday=msgBirthday.getText().toString();
                }

                alterMsgAPI.realname=msgName2.getText().toString();
                if (msgXueli.getText().toString().equals("请选择学历")){
                    alterMsgAPI.schoolingLength="";
                }else {
                    alterMsgAPI.schoolingLength=msgXueli.getText().toString();
                }

                alterMsgAPI.currentResidence=msgJuzhu.getText().toString();
                alterMsgAPI.idcard=identityCard.getText().toString();
                alterMsgAPI.expectedWorkingCity=msgJobCity.getText().toString();
                alterMsgAPI.doPost(new APIListener() {
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.Toastcenter(UpdateMessageActivity.this,msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject=new JSONObject(json);
                            // A response without "updateField" throws, so neither the score post
                            // nor finish() happens and the screen stays open.
                            String updateField=jsonObject.getString("updateField");
                            // The outcome of the score request is ignored, and the screen finishes
                            // without waiting for it.
                            final AlterMsgScoreAPI scoreAPI=new AlterMsgScoreAPI(getContext(),"1");
                            scoreAPI.field=updateField;
                            scoreAPI.user_id=User.getInstance().uid;
                            scoreAPI.doPost(new APIListener() {
                                @Override
                                public void onFail(int code, String msg) {
                                }

                                @Override
                                public void onSuccess(String json) {

                                }
                            });

                            // finish() only schedules the close, so the profile request in
                            // initdata still goes out after it.
                            finish();
                            initdata();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
    private void initRx() {
        RxPermissions rxPermissions=new RxPermissions(UpdateMessageActivity.this);
        // The picker opens only when all three permissions are granted. A denial shows a toast and
        // requests again while Android may still ask; once one is refused for good, it answers at
        // once, so the toast ends it and a new tap on the avatar asks again.
        rxPermissions.request(PHOTO_PERMISSIONS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean){
                    initImage();
                }else {
                    ToastUtil.Toastcenter(getContext(),"没有权限不行啊大佬");
                    boolean askable = true;
                    // Example: a permission denied once keeps askable true, because Android still
                    // offers a rationale; one refused for good and not granted makes it false, so
                    // no new request follows.
                    for (String permission : PHOTO_PERMISSIONS) {
                        askable &= ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.shouldShowRequestPermissionRationale(UpdateMessageActivity.this, permission);
                    }
                    if (askable) {
                        initRx();
                    }
                }
            }
        });
    }

    /**
     * Opens the system picker filtered to images; the choice comes back through onActivityResult.
     */
    private void initImage() {
        Intent intent = new Intent();
        intent.setType("image/*"); // 设置文件类型
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request and result codes are not checked, so any returned Intent with data replaces
        // path and the avatar preview. A pick that returns no data leaves both as they were.
        if (data!=null){
            path = data.getData();
            Glide.with(this).load(path).into(msgImg);
        }
    }
    /**
     * Resolves a content Uri to a file path from the MediaStore DATA column of the first row. A
     * provider without that column or row, or a path the app may not read (as on recent Android
     * versions), gets the picture copied into the cache instead; null if it cannot be read. The
     * cursor is closed even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri){
        Cursor cursor = null;

        try{
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // -1 stands for no cursor or no DATA column, and sends the lookup to the copy branch.
            int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String found = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
            if (found != null && new File(found).canRead()) {
                return found;
            }
            // The copy always goes to the same cache file, so each call overwrites the picture
            // from the previous one.
            File copy = new File(context.getCacheDir(), "avatar");
            try (InputStream in = context.getContentResolver().openInputStream(contentUri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop;
                // try-with-resources closes both streams.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getPath();
        }catch (IOException e){
            // Any read or write failure gives null, which the save handler turns into a message.
            return null;
        }finally{
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @OnClick(R.id.msg_birthday)
    public void onViewClicked() {
        selectTime(msgBirthday);
    }
    /**
     * Builds and shows a date-only picker dialog whose choice is written into etTime as
     * yyyy-MM-dd.
     */
    private void selectTime(final TextView etTime) {
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy ");
        String year1=simpleDateFormat.format(date);
        // The patterns carry a trailing space, which Double.parseDouble skips as whitespace; for
        // example, "07 " parses to 7.0 and casts to 7.
        double iyear=Double.parseDouble(year1);
        int year=(int) iyear;

        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("MM ");
        String month1=simpleDateFormat1.format(date);
        double iMonth=Double.parseDouble(month1);
        int month=(int) iMonth;

        SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("dd ");
        String day1=simpleDateFormat2.format(date);
        double iDay=Double.parseDouble(day1);
        int day=(int) iDay;





        // The dialog opens on the current moment.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar month index 0 is the first month, so the range opens on the first day of 1970.
        startDate.set(1970, 0, 1); // 设置初始日期
        Calendar endDate = Calendar.getInstance();
        // The end of the range lies about fifty years past the current year.
        endDate.set(year+50, month, day); // 设置终点日期
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime always yields ten characters, so the substring keeps the whole
                // yyyy-MM-dd text.
                etTime.setText(getTime(date).substring(0,10));
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        pvTime.show();
    }
    /**
     * Formats with the default time zone; the ten-character result is what selectTime writes back.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
