/*
 * Collects a manual payment's details, checks that none is blank, and hands them back to the
 * caller as an activity result. onCreate binds the fields, prefills the date and wires the confirm
 * button to confirmPayment, which either shows an error toast and stays open, or sets RESULT_OK
 * with the extras and finishes.
 */
package ir.tallezo.expert.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.common.utils.AppUtils;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.tallezo.expert.R;

import app.activity.base.BaseActivity;
import app.pay.close.PayCloseListener;

/**
 * Offline payment form. Started by ChargeActivity under request code 307; on confirm it returns
 * the entered account, tracking code, name, type and Persian date as "pay_*" extras.
 */
public class PayActivity extends BaseActivity {

    public Toolbar toolbar;
    public AppCompatEditText editPayAccount;
    public AppCompatEditText editPayTrackingCode;
    public AppCompatEditText editPayPersonName;
    public AppCompatEditText editPayDateYear;
    public AppCompatEditText editPayDateMonth;
    public AppCompatEditText editPayDateDay;
    public RadioGroup radioGroupPayType;
    public AppCompatButton buttonPayConfirm;

    @Override
    public int getLayoutId() {
        // requestWindowFeature throws once content has been set, so this relies on getLayoutId
        // being called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        editPayAccount = findViewById(R.id.edit_pay_account);
        editPayTrackingCode = findViewById(R.id.edit_pay_tracking_code);
        editPayPersonName = findViewById(R.id.edit_pay_person_name);
        editPayDateYear = findViewById(R.id.edit_pay_date_year);
        editPayDateMonth = findViewById(R.id.edit_pay_date_month);
        editPayDateDay = findViewById(R.id.edit_pay_date_day);
        radioGroupPayType = findViewById(R.id.radio_group_pay_type);
        buttonPayConfirm = findViewById(R.id.button_pay_confirm);

        toolbar.setTitle(getString(R.string.activity_pay));
        toolbar.setNavigationIcon(R.drawable.icon_public_back);
        // Closing without confirming leaves the result as RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(new PayCloseListener(this));

        // The deposit date starts as today's Persian date.
        PersianCalendar persianCalendar = new PersianCalendar();
        // These are only defaults; the user may overwrite them, and confirmPayment re-reads
        // whatever the fields hold.
        editPayDateYear.setText(String.valueOf(persianCalendar.getPersianYear()));
        editPayDateMonth.setText(String.valueOf(persianCalendar.getPersianMonth()));
        editPayDateDay.setText(String.valueOf(persianCalendar.getPersianDay()));

        buttonPayConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPayment();
            }
        });
    }

    /**
     * Any empty field (or no type chosen) shows a message and keeps the form open.
     */
    public void confirmPayment() {
        // Each value is trimmed, so a field holding only spaces counts as empty.
        String account = editPayAccount.getText().toString().trim();
        String trackingCode = editPayTrackingCode.getText().toString().trim();
        String personName = editPayPersonName.getText().toString().trim();
        String year = editPayDateYear.getText().toString().trim();
        String month = editPayDateMonth.getText().toString().trim();
        String day = editPayDateDay.getText().toString().trim();
        // getCheckedRadioButtonId returns -1 when no button is checked, which the check below
        // rejects.
        int checkedId = radioGroupPayType.getCheckedRadioButtonId();

        if (AppUtils.isEmpty(account) || AppUtils.isEmpty(trackingCode) || AppUtils.isEmpty(personName)
                || AppUtils.isEmpty(year) || AppUtils.isEmpty(month) || AppUtils.isEmpty(day) || checkedId == -1) {
            AppUtils.showToast(this, getString(R.string.text_pay_activity_error_fill_fields));
            return;
        }

        // Offline types stay below 3, the online gateway's type: 1 card to card, 2 bank deposit.
        int payType = checkedId == R.id.radio_pay_type_bank ? 2 : 1;

        Intent intent = new Intent();
        intent.putExtra("pay_account", account);
        intent.putExtra("pay_tracking_code", trackingCode);
        intent.putExtra("pay_person_name", personName);
        intent.putExtra("pay_pay_type", payType);
        // The check above rejects only empty text, so a date field holding non-digits such as
        // "14a" makes parseInt throw NumberFormatException here.
        intent.putExtra("pay_date_year", Integer.parseInt(year));
        intent.putExtra("pay_date_month", Integer.parseInt(month));
        intent.putExtra("pay_date_day", Integer.parseInt(day));
        // The result must be set before finish so the caller receives RESULT_OK with these extras;
        // the caller reads them by these key names, so renaming a key breaks it.
        setResult(RESULT_OK, intent);
        finish();
    }
}
