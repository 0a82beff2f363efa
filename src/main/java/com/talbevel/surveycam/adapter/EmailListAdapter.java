/*
 * Lists email addresses in a RecyclerView with a text filter. Tapping an address stores it in the
 * AppData singleton and finishes the hosting activity, so the context must be an Activity.
 */
package com.talbevel.surveycam.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppData;

import java.util.ArrayList;
import java.util.Locale;

public class EmailListAdapter extends RecyclerView.Adapter<EmailListAdapter.EmailView> {
    /**
     * This is the caller's list, shared by reference, and filter changes it in place.
     * mOriginalValues is an independent copy that serves as the full source.
     */
    ArrayList<String> arrayEmailId;
    LayoutInflater layoutInflater;
    Context mContext;
    private ArrayList<String> mOriginalValues;

    public EmailListAdapter(Context mContext, ArrayList<String> arrayLis) {
        this.arrayEmailId = arrayLis;
        this.mContext = mContext;
        this.mOriginalValues = new ArrayList<String>(arrayLis);
    }

    @Override
    public EmailView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent, so layout params from the row's root apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_emails, parent, false);
        EmailView emailView = new EmailView(view);
        return emailView;
    }

    @Override
    public void onBindViewHolder(EmailView holder, final int position) {
        holder.txt_emailId.setText(arrayEmailId.get(position));
        holder.txt_emailId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppData.getInstance().setStrEmailId(arrayEmailId.get(position));
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayEmailId.size();
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayEmailId.clear();
        if (charText.length() == 0) {
            arrayEmailId.addAll(mOriginalValues);
        } else {
            for (String str : mOriginalValues) {
                if (str.toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayEmailId.add(str);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class EmailView extends RecyclerView.ViewHolder {
        public TextView txt_emailId;

        public EmailView(View itemView) {
            super(itemView);
            txt_emailId = (TextView) itemView.findViewById(R.id.txt_emailId);
            ((AppController) mContext.getApplicationContext()).setTypefaceHelveticaBold(txt_emailId);
        }
    }
}
