/*
 * Shows one ServiceManTransaction in a no-title dialog. The constructor stores the transaction and
 * a share listener. onCreate inflates the layout, fills the action type, price, remain, date, time
 * and description fields from the transaction, and wires the share and close buttons. The
 * transaction must be set before the dialog is shown, since onCreate reads it with no null check.
 */
package app.dialog.transactiondetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import ir.tallezo.expert.R;
import ir.tallezo.expert.model.ServiceManTransaction;
import com.common.utils.AppUtils;

public class TransactionDetailDialog extends Dialog {

    public AppCompatImageButton shareButton;


    public AppCompatTextView actionTypeValue;


    public AppCompatTextView priceValue;


    public AppCompatTextView remainValue;


    public AppCompatTextView dateValue;


    public AppCompatTextView timeValue;


    public AppCompatTextView closeButton;


    public AppCompatTextView descValue;


    public ShareCallback listener;


    public ServiceManTransaction transaction;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_transaction_detail);

        this.actionTypeValue = this.findViewById(R.id.text_view_action_type_value);

        this.priceValue = this.findViewById(R.id.text_view_price_value);

        this.remainValue = this.findViewById(R.id.text_view_remain_value);

        this.dateValue = this.findViewById(R.id.text_view_date_value);

        this.timeValue = this.findViewById(R.id.text_view_time_value);

        this.descValue = this.findViewById(R.id.text_view_desc_value);

        this.closeButton = this.findViewById(R.id.button_close_dialog);

        this.shareButton = this.findViewById(R.id.button_share);

        this.actionTypeValue.setText(this.transaction.getActionType());

        // Amounts are shown without their sign
        this.priceValue.setText(AppUtils.formatNumber(Long.parseLong(this.transaction.getPrice().replace("-", ""))));

        // Every minus sign is stripped before parsing, so "-15000" becomes 15000. Text that is
        // still not a plain integer makes Long.parseLong throw NumberFormatException.
        this.remainValue.setText(AppUtils.formatNumber(Long.parseLong(this.transaction.getRemain().replace("-", ""))));

        this.dateValue.setText(this.transaction.getDate());

        this.timeValue.setText(this.transaction.getTime());

        String description;

        // An empty description falls back to the default one. Using "".equals also keeps a null
        // description from throwing here, and sends it to the else branch.
        if ("".equals(this.transaction.getDescription())) {

            description = this.transaction.getDefaultDescription();

        } else {

            description = this.transaction.getDescription();

        }

        // The description is parsed as HTML, so tags in it show as styling rather than as literal
        // text.
        this.descValue.setText(Html.fromHtml(description));

        this.shareButton.setOnClickListener(new ShareClickListener(this));

        this.closeButton.setOnClickListener(new CloseListener(this));

    }


    public TransactionDetailDialog(Context context, ServiceManTransaction transaction, ShareCallback listener) {

        super(context);

        this.listener = listener;

        this.transaction = transaction;

    }


}
