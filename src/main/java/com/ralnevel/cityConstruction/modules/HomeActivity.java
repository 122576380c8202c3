/*
 * Hosts the main screen, where five radio buttons switch a pager between five fragments. On start
 * it asks for the runtime permissions in MyConfig.login. It logs in again from the saved phone and
 * password when no token is held, and fetches the latest app version. A newer version opens an
 * update dialog, either optional or forced, and confirming it starts UpdataService and a download
 * progress dialog. Activity results, permission results and re-login events are passed on to the
 * hosted fragments.
 */
package com.ralnevel.cityConstruction.modules;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.BaseFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.WuYeApplication;
import com.ralnevel.cityConstruction.modules.Home.CouresLiveFragment;
import com.ralnevel.cityConstruction.modules.Home.ExamFragment;
import com.ralnevel.cityConstruction.modules.Home.HomeFragment;
import com.ralnevel.cityConstruction.modules.Home.MineFragment;
import com.ralnevel.cityConstruction.modules.Home.knowledgeFragment;
import com.ralnevel.cityConstruction.modules.bean.VersionBean;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
import com.ralnevel.cityConstruction.modules.receiver.UpdataService;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.cityConstruction.view.DownloadDialogFragment;
import com.ralnevel.cityConstruction.view.UpdateDialogFragment;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.widgets.MyViewPager;
import com.ralnevel.tools.widgets.dialog.CommonDialog;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
  private MyViewPager mvp_tab;
  private RadioButton button_home,button_wait,button_daily,button_contact,button_mine;
  /**
   * Time of the last back press that showed the exit toast. It starts at 0, so the first press
   * always shows the toast.
   */
  private long firstTime;
  private Gson gson;
  private CommonDialog commonDialog;
  /**
   * Filled by a successful version response (request code 0) and read by checkUpdate.
   */
  private VersionBean versionBean;
  private String msg;
  @Override
  public void onBackPressed() {
    // Two presses within 3000 ms exit. A press at 10000 ms stores 10000 and shows the toast, a
    // press at 12000 ms gives 2000 < 3000 and finishes, and a press at 14000 ms would give 4000
    // and restart the window instead.
    if ((System.currentTimeMillis() - firstTime) < 3000) {
      finish();
    } else {
      firstTime = System.currentTimeMillis();
      showShortToast(R.string.text_press_again_exit);
    }
  }
  @Override
  public void initView() {
    setContentView(R.layout.activity_home);
    button_home=(RadioButton) bindId(R.id.button_home);
    button_wait=(RadioButton) bindId(R.id.button_wait);
    button_daily=(RadioButton) bindId(R.id.button_daily);
    button_contact=(RadioButton) bindId(R.id.button_contact);
    button_mine=(RadioButton) bindId(R.id.button_mine);
    mvp_tab = (MyViewPager) bindId(R.id.mvp_tab);
  }

  @Override
  public void initData() {
    button_wait.setOnClickListener(this);
    button_home.setOnClickListener(this);
    button_daily.setOnClickListener(this);
    button_contact.setOnClickListener(this);
    button_mine.setOnClickListener(this);
    // All five pages come from one adapter that holds fixed fragment instances. A limit of 5 keeps
    // every page alive, so switching tabs never tears one down.
    mvp_tab.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager()));
    mvp_tab.setOffscreenPageLimit(5);
    // The cache directory set here is released by RichText.recycle in onDestroy.
    RichText.initCacheDir(this);
    //动态权限控制
    isPowerRequest();

  }

  /**
   * Returns true when the device is below API 23 or every permission in MyConfig.login is already
   * granted. At the first missing one it requests the whole array under code 112 and returns
   * false, and the answer arrives in onRequestPermissionsResult.
   */
  private boolean isPowerRequest(){
    // 因为小于23android6.0，默认是有所有权限的，没有动态控制，如果小于23就不做处理了。
    if (Build.VERSION.SDK_INT < 23) {
      return true;
    }
    //遍历需要获得的权限集合判断是否具有权限
    for (int i = 0; i < MyConfig.login.length; i++) {
      if (ContextCompat.checkSelfPermission(mContext, MyConfig.login[i]) != PackageManager.PERMISSION_GRANTED) {
        //没有权限，申请权限
        ActivityCompat.requestPermissions(HomeActivity.this, MyConfig.login, 112);
        return false;
      }
    }
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RichText.recycle();
  }

  @Override
  public void initListener() {
    // gson must exist before requestUpdate runs, because both success branches of the listener
    // parse with it.
    gson=new Gson();
    commonDialog=new CommonDialog(mContext);
    //申请版本更新
    requestUpdate();
    // Registers this activity with the application under the key HomeActivity.
    WuYeApplication.getInstance().addDestoryActivity(HomeActivity.this,"HomeActivity");
  }


  @Override
  public void onClick(View view) {
    // Each tab shows its page without animation. The fragment is then fetched from the manager's
    // list by the same index, which relies on that list being in tab order 0 to 4.
    switch (view.getId()) {
      case R.id.button_home:
        mvp_tab.setCurrentItem(0, false);
        HomeFragment fragment0 = (HomeFragment) getSupportFragmentManager().getFragments().get(0);
        break;
      case R.id.button_wait:
        mvp_tab.setCurrentItem(1, false);
        knowledgeFragment fragment1 = (knowledgeFragment) getSupportFragmentManager().getFragments().get(1);
        break;
      case R.id.button_daily:
        mvp_tab.setCurrentItem(2, false);
        CouresLiveFragment fragment2 = (CouresLiveFragment) getSupportFragmentManager().getFragments().get(2);
        break;
      case R.id.button_contact:
        mvp_tab.setCurrentItem(3, false);
        ExamFragment fragment3 = (ExamFragment) getSupportFragmentManager().getFragments().get(3);
        // Only the exam and mine tabs reload on selection: refreshFragment here, getMess below.
        fragment3.refreshFragment();
        break;
      case R.id.button_mine:
        mvp_tab.setCurrentItem(4, false);
        MineFragment fragment4 = (MineFragment) getSupportFragmentManager().getFragments().get(4);
        fragment4.getMess();
    }

  }
  /**
   * Creates its five fragments once, together with the adapter, and returns the same instance for
   * a position every time. The order matches the indices used by onClick and onNewIntent.
   */
  private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] mFragment ={
    new HomeFragment(),new knowledgeFragment(),new CouresLiveFragment(),new ExamFragment(),new MineFragment()};

    private SimpleFragmentPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragment[position];
    }

    @Override
    public int getCount() {
      return mFragment.length;
    }
  }


  /**
   * 重新登录
   * @param msg
   */
  @Override
  public void initLogin(String msg) {
    super.initLogin(msg);
    Log.d("initLogin","homeactivity");
    // After the base handling, every BaseFragment in the manager gets its own initLogin call;
    // other fragments are skipped.
    List<Fragment> list=getSupportFragmentManager().getFragments();
    for (int i=0;i<list.size();i++){
      Fragment fragment=list.get(i);
      if (fragment instanceof BaseFragment){
        ((BaseFragment) fragment).initLogin();
      }
    }
  }


  /**
   * Shared by the login request (code 1) and the version request (code 0). Both outcomes dismiss
   * the loading dialog first.
   */
  private BaseRequestListener listener=new JsonRequestListener() {
    @Override
    public void onStart(int requestCode) {

    }

    @Override
    public void onError(int requestCode, int errorType, String message) {
      disMissDialog();
      showShortToast(message);
    }

    @Override
    public void onSuccess(int requestCode, String statusMessage, JSONObject jsonObject) {
      disMissDialog();
      // The two checks are independent, so any other request code falls through with nothing done.
      if (requestCode==0){
        versionBean=gson.fromJson(jsonObject.toString(),VersionBean.class);
        checkUpdate();

      }
      if (requestCode==1){
        LoginResultBean loginResultBean = gson.fromJson(jsonObject.toString(), LoginResultBean.class);
        // The new token becomes global in AppSet, and the whole login result is saved under
        // loginResult for later reads.
        AppSet.token=loginResultBean.getToken();
        FilesManager.saveObject(mContext,loginResultBean,"loginResult");
      }
    }

  };

  /**
   * Sends the login request only when AppSet.token is empty, then sends the version request in
   * every case without waiting for the login to answer. The fourth argument is the code the
   * listener branches on.
   */
  private void requestUpdate(){
    String phone=SPUtils.getString(mContext,"phone");
    String pswd=SPUtils.getString(mContext,"pswd");
    if (TextUtils.isEmpty(AppSet.token)){
      netRequest.startBaseRequest("https://api.cityapp.example/v1/staff/v1/login?"+ NetParams.login(phone,pswd),1,"",1,listener);
    }
    netRequest.startBaseRequest("https://api.cityapp.example/v1/common/v1/getAppVersion?"+NetParams.queryLastVersion(),1,"",0,listener);
  }
  @Override
  protected void onNewIntent(Intent intent){
    super.onNewIntent(intent);
    //在这里获取到传递过来的数据
    String type = intent.getStringExtra("type");
    // The type extra picks the tab: CouresLiveFragment goes to page 2, knowledgeFragment to 1 and
    // ExamFragment to 3. An empty or unknown value changes nothing. setChecked does not fire
    // onClick, so the refresh calls made there do not run.
    if (!TextUtils.isEmpty(type)){
      if ("CouresLiveFragment".equals(type)){
        button_daily.setChecked(true);
        mvp_tab.setCurrentItem(2, false);
      }else if ("knowledgeFragment".equals(type)){
        button_wait.setChecked(true);
        mvp_tab.setCurrentItem(1, false);
      }else if ("ExamFragment".equals(type)){
        button_contact.setChecked(true);
        mvp_tab.setCurrentItem(3, false);
      }

    }
  }
  /**
   * 检测版本更新
   */
  private void checkUpdate(){
    // Stops unless the server's code is higher. With a local code of 12, a server code of 12
    // returns here and 13 goes on. An empty download URL also ends the check.
    if (versionBean.getVersionCode()<= AppSet.getVersionCode(mContext)){
      return;
    }
    if (!TextUtils.isEmpty(versionBean.getVersionUrl())) {
      if (versionBean.getIsMust() == 0) {
        //不是强制更新
        if (Build.VERSION.SDK_INT >= 26 && !mContext.getPackageManager().canRequestPackageInstalls()) {
          if (Build.VERSION.SDK_INT >= 26) {
            startInstallPermissionSettingActivity();
          }
          Toast.makeText(mContext, "请先打开应用内安装权限,否则无法自动安装", Toast.LENGTH_LONG).show();
        }
        // Optional update: confirming starts UpdataService with the download URL and shows a
        // cancelable progress dialog.
        final UpdateDialogFragment updateDialogFragment=new UpdateDialogFragment(versionBean);
        updateDialogFragment.show(getFragmentManager(),"updateDialogFragment");
        updateDialogFragment.setUpdateDialogResult( new UpdateDialogFragment.UpdateDialogResult() {
          @Override
          public void onBack(VersionBean versionBean) {
            // 启动更新服务
            Intent inteb = new Intent(HomeActivity.this, UpdataService.class);
            inteb.putExtra("url", versionBean.getVersionUrl());
            startService(inteb);
            //显示下载进度
            DownloadDialogFragment downloadDialogFragment = new DownloadDialogFragment(versionBean);
            downloadDialogFragment.show(getFragmentManager(), "downloadDialogFragment");
          }
        });

      } else {
        // 强制更新
        if (Build.VERSION.SDK_INT >= 26 && !mContext.getPackageManager().canRequestPackageInstalls()) {
          if (Build.VERSION.SDK_INT >= 26) {
            startInstallPermissionSettingActivity();
          }
          Toast.makeText(mContext, "请先打开应用内安装权限,否则无法自动安装", Toast.LENGTH_LONG).show();
        }
        UpdateDialogFragment updateDialogFragment1=new UpdateDialogFragment(versionBean);
        // Forced update: the user can dismiss neither the update dialog nor the download dialog.
        updateDialogFragment1.setCancelable(false);
        updateDialogFragment1.show(getFragmentManager(),"updateDialogFragment");
        updateDialogFragment1.setUpdateDialogResult( new UpdateDialogFragment.UpdateDialogResult() {
          @Override
          public void onBack(VersionBean versionBean) {

            // 启动更新服务
            Intent inteb = new Intent(HomeActivity.this, UpdataService.class);
            inteb.putExtra("url", versionBean.getVersionUrl());
            startService(inteb);
            // 显示下载进度
            DownloadDialogFragment downloadDialogFragment = new DownloadDialogFragment(versionBean);
            downloadDialogFragment.setIsCancelable(false);
            downloadDialogFragment.show(getFragmentManager(), "downloadDialogFragment");
          }
        });
      }
    }
  }


  private void startInstallPermissionSettingActivity() {
    //8.0新特性
    Uri packageURI = Uri.parse("package:com.ralnevel.cityConstruction");
    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
    startActivityForResult(intent, 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result is handed to every fragment in the support manager, whichever one started the
    // request.
    for (int i=0;i<getSupportFragmentManager().getFragments().size();i++){
      Fragment fragment= getSupportFragmentManager().getFragments().get(i);
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    Log.d("onRequestPermissionsResult","onRequestPermissionsResultAAAA:"+requestCode+','+grantResults+','+permissions);
    // Every permission result, including the code 112 request from isPowerRequest, is forwarded to
    // each fragment.
    for (int i=0;i<getSupportFragmentManager().getFragments().size();i++){
      Fragment fragment= getSupportFragmentManager().getFragments().get(i);
      fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
