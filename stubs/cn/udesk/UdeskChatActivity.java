// Stand-in for the udesk customer-service SDK's chat entry: udesk's hosted service can't be had
// here, so entering the chat opens a plain screen that says whom it serves and that the service is
// not available.
package cn.udesk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class UdeskChatActivity extends Activity {
    private static final String EXTRA_CUSTOMER_ID = "udesk_customer_id";

    /** Enters the customer-service chat for the user. */
    public static void entryChat(Context context, String customerId) {
        context.startActivity(new Intent(context, UdeskChatActivity.class).putExtra(EXTRA_CUSTOMER_ID, customerId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服（udesk）在此不可用\n服务用户：" + getIntent().getStringExtra(EXTRA_CUSTOMER_ID));
        setContentView(text);
    }
}
