/*
 * Signs a user in by mobile number and sends them to SideActivity. The register button runs
 * validation, which calls signInUser. signInUser posts the trimmed number with a non-cancelable
 * loader shown. A success code of "1" copies the returned profile fields, a logged-in flag, the
 * typed number and the day into the application-wide preferences, then opens the home screen. A
 * separate private "prefs" store backs the remember checkbox: onCreate restores the saved number
 * and box state, then the text and checkbox listeners call managePrefs so the store follows every
 * edit.
 */
package com.example.shopping99.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.model.LoginModel;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends BaseActivity implements TextWatcher,CompoundButton.OnCheckedChangeListener {
    Button btnRegister;
    EditText etMobile;
    String customTag;
    private Dialog loaderDialog;
    TextView tvSignup, tvSkip,tvTerms,tvPrivacy,textView;
    CheckBox checkBoxRem;
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Keys in the private "prefs" store that hold the remembered number and the checkbox state,
     * read in onCreate and written only by managePrefs.
     */
    private static final String KEY_USERNAME = "username";
    private static final String KEY_REMEMBER = "remember";
    private static final String PREF_NAME = "prefs";
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Starts with the keyboard hidden even though the number field may already be filled from
        // preferences.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before the preference restore below, because it assigns etMobile.
        initView();
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        checkBoxRem = findViewById(R.id.check);
        // Restores the box before its listener is attached at the end of this block, so the change
        // does not fire managePrefs.
        if (sharedPreferences.getBoolean(KEY_REMEMBER, false))
            checkBoxRem.setChecked(true);
        else
            checkBoxRem.setChecked(false);
        // An empty default leaves the field blank when nothing was remembered or the box was
        // unchecked, since unchecking removes the key.
        etMobile.setText(sharedPreferences.getString(KEY_USERNAME, ""));
        // Attached only after setText, so restoring the saved number does not trigger a write back
        // to the store.
        etMobile.addTextChangedListener(this);
        checkBoxRem.setOnCheckedChangeListener(this);


        tvSkip=findViewById(R.id.skip);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHome();
            }
        });


        tvTerms=findViewById(R.id.terms);
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvPrivacy=findViewById(R.id.privacy);
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Create a StringBuilder to append each chosen character
        String chrs = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // getInstanceStrong needs API 26 (O); on older devices, or when no strong algorithm
        // exists, the null check below falls back to a default SecureRandom.
        SecureRandom secureRandom = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                secureRandom = SecureRandom.getInstanceStrong();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }

        // Draws 9 indices in [0, chrs.length()), maps each to its character and collects them, so
        // customTag is always a 9-character string over chrs.
        StringBuilder builder = secureRandom.ints(9,
                0, chrs.length()).mapToObj(i -> chrs.charAt(i)).
                collect(StringBuilder::new, StringBuilder::append, StringBuilder::append);
        customTag = builder.toString();
    }


    /**
     * Binds the number field and sets the button and sign-up link handlers; fields used by these
     * handlers are read at click time, not here.
     */
    private void initView() {
        etMobile = findViewById(R.id.contact);
        btnRegister = findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(v -> {
            validation();
        });

        tvSignup = findViewById(R.id.signup);
        tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSignup();
            }
        });
    }

    /**
     * Signs in with the typed mobile number.
     **/
    private void signInUser() {
        // A fresh loader per attempt is kept in the field so the callbacks, the catch block and
        // onDestroy can all dismiss the current one.
        loaderDialog = createLoaderDialog();
        try {
            loaderDialog.show();
            JSONObject requestJson = new JSONObject();
            requestJson.put("mobile", etMobile.getText().toString().trim());
            NetworkRequestUtil requestUtil = new NetworkRequestUtil(SignInActivity.this);
            requestUtil.postData("https://store.example/index.php/Api/Signup/signin", requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    // The isShowing check keeps dismiss from running on a dialog that the catch
                    // block or onDestroy already closed.
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }
                    // Gson maps the whole response onto LoginModel; a null model falls through
                    // with no toast, and the loader is already gone.
                    LoginModel loginModel = new Gson().fromJson(response.toString(), LoginModel.class);
                    if (loginModel != null) {
                        // Only the string "1", in any case, counts as success; any other value
                        // shows the invalid-credentials toast.
                        if (loginModel.getSuccess().equalsIgnoreCase("1")){
                            MyApplication.getInstance().addToSharedPreference("name",loginModel.getResult().getName());
                            MyApplication.getInstance().addToSharedPreference("referral_code",loginModel.getResult().getReferral_code());
                            MyApplication.getInstance().addToSharedPreference("mobile",loginModel.getResult().getMobile());
                            MyApplication.getInstance().addToSharedPreference("user_id",loginModel.getResult().getUser_id());
                            MyApplication.getInstance().addToSharedPreference("user_type",loginModel.getResult().getUser_type());
                            MyApplication.getInstance().addToSharedPreference("status",loginModel.getResult().getStatus());
                            Toast.makeText(SignInActivity.this, "Signin Successful", Toast.LENGTH_SHORT).show();
                            MyApplication.getInstance().addBooleanToSharedPreference("pref_user_loge_in", true);

                            // Stores the field text untrimmed, unlike the trimmed value sent in
                            // the request.
                            MyApplication.getInstance().addToSharedPreference("last_signin_userid",etMobile.getText().toString());
                            Calendar c = Calendar.getInstance();
                            // The pattern keeps only year, month and day, so repeated sign-ins on
                            // the same day store the same value.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            String formattedDate = df.format(c.getTime());
                            MyApplication.getInstance().addToSharedPreference("last_signin_time",formattedDate);
                            gotoHome();
                        }

                        else {
                            Toast.makeText(SignInActivity.this, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                        }


                    }
                }

                @Override
                public void onError(VolleyError error) {
                    if (loaderDialog.isShowing()) {
                        loaderDialog.dismiss();
                    }

                    Toast.makeText(SignInActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    printLog("error Response:" + error);
                }

            });
        } catch (Exception e) {
            if (loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            }
            e.printStackTrace();
        }
    }








    /**
     * Builds a title-less dialog from loader_layout on a transparent window, so only the layout's
     * own content shows. Back and outside touches cannot close it, so it is closed only by code.
     */
    private Dialog createLoaderDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loader_layout);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Closes any progress dialog, opens SideActivity and finishes, so Back does not return to
     * sign-in.
     */
    private void gotoHome() {
        showProgress(false);
        startActivity(new Intent(this, SideActivity.class));
        finish();
    }

    private void gotoHome1() {
        showProgress(false);
        startActivity(new Intent(this, SideActivity.class));
        finish();
    }
    /**
     * Finishes this screen as well, so leaving sign-up with Back does not come back here.
     */
    private void gotoSignup() {
        showProgress(false);
        startActivity(new Intent(this, SignupActivity.class));
        finish();
    }

    @Override
    protected String getTag() {
        return "TAG";
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the ProgressDialog with the loading string; showProgress does nothing until this has
     * assigned progressDialog.
     */
    public void initProgress() {
        if (getApplicationContext() == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog
                    .setMessage(getApplicationContext().getString(R.string.message_loading));

        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog
                    .setMessage(getApplicationContext().getString(R.string.message_loading));
        }
    }

    /**
     * true shows the dialog and false dismisses it. Both are skipped when the dialog was never
     * created or the activity is finishing; dismissal also needs it to be showing.
     */
    public void showProgress(boolean isProgress) {
        if (isProgress) {
            if (progressDialog != null && !isFinishing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()
                    && !isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes a loader still open from a pending request so its window does not outlive the
        // activity.
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Requires exactly 10 characters: an empty field gives "Enter Mobile Number", while "12345"
     * (length 5) or 11 characters give "Enter valid Mobile Number". Only a 10-character entry
     * reaches signInUser.
     */
    public void validation() {
        if (etMobile.getText().toString().isEmpty()) {
            Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (etMobile.length() != 10) {
            Toast.makeText(this, "Enter valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {

            signInUser();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every keystroke, so the stored number tracks the field while the box is
        // checked.
        managePrefs();
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        managePrefs();
    }

    /**
     * Checked saves the trimmed number with remember=true. Unchecked sets remember=false and
     * deletes the number, so the next launch shows an empty field. apply writes asynchronously.
     */
    private void managePrefs(){
        if(checkBoxRem.isChecked())
        {
            editor.putString(KEY_USERNAME,etMobile.getText().toString().trim());
            editor.putBoolean(KEY_REMEMBER,true);
            editor.apply();
        }
        else {
            editor.putBoolean(KEY_REMEMBER,false);
            editor.remove(KEY_USERNAME);
            editor.apply();
        }
    }

}
