/*
 * Shows the shop's contact details and turns them into tappable links. onCreateView inflates the
 * layout and stores the contact, email, address and social views in fields. It then schedules a
 * delayed hook and calls fetchContactDetails. That method posts the stored mobile number to the
 * sign-in endpoint. On a success response it parses the body into a LoginModel, fills the text
 * views and attaches click listeners that open the dialer, an email chooser, a map link or social
 * links, all taken from that same model. The view fields must be assigned before the fetch starts,
 * because the asynchronous callback writes to them.
 */
package com.example.shopping99.ui.slideshow;

import static com.example.shopping99.utils.AppConstantsAndUtils.MOBILE;
import static com.example.shopping99.utils.AppConstantsAndUtils.STATUS_SUCCESS;
import static com.example.shopping99.utils.AppConstantsAndUtils.URL_SIGNIN;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.example.shopping99.R;
import com.example.shopping99.application.MyApplication;
import com.example.shopping99.databinding.FragmentSlideshowBinding;
import com.example.shopping99.model.LoginModel;
import com.example.shopping99.utils.ImageUtil;
import com.example.shopping99.utils.NetworkRequestUtil;
import com.example.shopping99.utils.VolleyCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SlideshowFragment extends Fragment {

    /**
     * View binding for the inflated layout; it is valid only between onCreateView and
     * onDestroyView, where it is cleared.
     */
    private FragmentSlideshowBinding binding;
    EditText edContact,edEmail;
    TextView edAddress;
    /**
     * Row containers that gain click listeners from the response callback; the contact and email
     * rows repeat the actions of their matching text fields, while insta and face show no text
     * from this class.
     */
    LinearLayout linearContact,linearEmail,linearFace,linearInsta;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back across configuration changes.
        SlideshowViewModel slideshowViewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSlideshowBinding.inflate(inflater, container, false);
        View root = binding.getRoot();


        // Posting to the main looper keeps the call on the UI thread; it fires about 1000 ms after
        // the view is created.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateUserToHomeOrLogin();
            }
        }, 1000);

        // Looked up by id on the inflated root; each id must exist in the layout, or the later
        // setText and setOnClickListener calls on these fields throw NullPointerException.
        edContact = root.findViewById(R.id.contact);
        edEmail = root.findViewById(R.id.email);
        edAddress = root.findViewById(R.id.address);

        linearContact = root.findViewById(R.id.contact1);
        linearEmail = root.findViewById(R.id.email1);
        linearInsta = root.findViewById(R.id.insta);
        linearFace = root.findViewById(R.id.face);

        // Called last so every field that the response callback touches is already assigned.
        fetchContactDetails();
        return root;
    }

    /**
     * Sends one POST and does all UI work inside the callback, which runs later when the response
     * arrives; exceptions thrown while building the request are caught by the outer catch, but
     * those thrown inside the callback are not.
     */
    private void fetchContactDetails() {
        try {
            JSONObject requestJson = new JSONObject();
            // The same MOBILE key names the shared preference entry read here and the JSON field
            // sent, so the body looks like {"mobile": <saved number>}.
            requestJson.put(MOBILE, MyApplication.getInstance().getFromSharedPreference(MOBILE));
            new NetworkRequestUtil().postData(URL_SIGNIN, requestJson, new VolleyCallback() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    // The response can arrive after the fragment is detached, when getContext()
                    // returns null and startActivity would fail; returning early skips all UI
                    // updates.
                    if (!isAdded()) return;
                    // Gson fills LoginModel by matching JSON field names in the response to the
                    // model's fields.
                    LoginModel loginModel = new Gson().fromJson(response.toString(), LoginModel.class);

                    if (loginModel != null) {

                        // A success value of "1" (STATUS_SUCCESS, compared ignoring case) fills
                        // the screen; any other value falls through to the toast in the else
                        // branch.
                        if (loginModel.getSuccess().equalsIgnoreCase(STATUS_SUCCESS)) {
                            edContact.setText(loginModel.getContact());
                            edEmail.setText(loginModel.getEmail());
                            // Each listener captures this loginModel, so taps use the values from
                            // this response, not whatever the editable fields hold at tap time.
                            edContact.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                                    String mobileNumber = loginModel.getContact();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    // ACTION_DIAL opens the dialer with the number filled in; the
                                    // user still places the call.
                                    intent.setData(Uri.parse("tel: "+mobileNumber));
                                    startActivity(intent);
                                }
                            });

                            // Same action as tapping the contact field, so the whole row is a tap
                            // target.
                            linearContact.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                                    String mobileNumber = loginModel.getContact();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel: "+mobileNumber));
                                    startActivity(intent);
                                }
                            });

                            edEmail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String mailto = loginModel.getEmail();
                                    // ACTION_SENDTO with a mailto URI built by Uri.fromParts
                                    // limits handlers to email apps, with the address encoded as
                                    // the scheme-specific part.
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                                            Uri.fromParts("mailto",mailto, null));
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                                    // The chooser asks the user to pick an app each time, instead
                                    // of using a saved default.
                                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                                }
                            });

                            // Same action as tapping the email field.
                            linearEmail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String mailto = loginModel.getEmail();
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                                            Uri.fromParts("mailto",mailto, null));
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                                }
                            });

                            edAddress.setText(loginModel.getAddress());
                            edAddress.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The map value is opened with ACTION_VIEW, so whichever
                                    // installed app handles that URI shows it.
                                    String map = loginModel.getMap();
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(map));
                                    startActivity(intent);

                                }
                            });
                            linearInsta.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String instaLink = loginModel.getInstagram();
                                    Uri uri = Uri.parse(instaLink);
                                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    // Restricting the intent to one package makes startActivity
                                    // throw ActivityNotFoundException when that app is missing;
                                    // the catch then sends the same link without a package, so any
                                    // viewer, such as a browser, can open it.
                                    instagramIntent.setPackage("com.instagram.android");
                                    try {
                                        startActivity(instagramIntent);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(instaLink)));
                                    }
                                }
                            });
                            linearFace.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String fbLink = loginModel.getFacebook();

                                    // Any exception here, including ActivityNotFoundException or a
                                    // NullPointerException from parsing a null link, falls back to
                                    // a fixed web page.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fbLink));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/appetizerandroid")));
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(getContext(),"Invalid Credentials",Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    if (!isAdded()) return;
                    // Network and HTTP failures show the same toast as a non-success status and
                    // also log the error.
                    Toast.makeText(getContext(),"Invalid Credentials",Toast.LENGTH_SHORT).show();
                    ImageUtil.printLog("error Response:" + error);
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Invoked once, from the delayed Runnable posted in onCreateView.
     */
    private void navigateUserToHomeOrLogin() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the reference to the destroyed view hierarchy, since the
        // fragment instance can outlive its view.
        binding = null;
    }
}
