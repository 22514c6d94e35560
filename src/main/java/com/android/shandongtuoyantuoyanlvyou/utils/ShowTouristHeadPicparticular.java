/*
 * Shows a user's profile dialog (name, sex icon, photo, up to five labels and a count) and fills
 * it in when the server replies. showmydialog starts the request, inflates the layout, binds it
 * through ViewHolder and shows the dialog straight away. The inner client's onRequestSuccess later
 * parses dataInfo into Dialogentity and writes it into that same holder. holder, tvtag and
 * activity are instance state shared between the dialog code and the reply handler.
 */
package com.android.shandongtuoyantuoyanlvyou.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowTouristHeadPicparticular {
    /**
     * Views of the dialog being shown; the reply handler writes into it.
     */
    ViewHolder holder;
    /**
     * The five label views in tag1 to tag5 order, so label i lands in view i.
     */
    private List<TextView> tvtag = new ArrayList<>();
    /**
     * Used by Picasso in the reply handler; set at the start of showmydialog.
     */
    private Activity activity;
    /**
     * Fields are bound from the dialog_item layout by ButterKnife when the holder is constructed.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_bigpic)
        ImageView ivBigpic;
        @InjectView(R.id.iv_dialog_item_close)
        ImageView ivDialogItemClose;
        @InjectView(R.id.dialog_name)
        TextView dialogName;
        @InjectView(R.id.iv_dialog_sex)
        ImageView ivDialogSex;
        @InjectView(R.id.tv_dialog_gentuancishu)
        TextView tvDialogGentuancishu;
        @InjectView(R.id.tv_guidelistitemparticular_tag1)
        TextView tvGuidelistitemparticularTag1;
        @InjectView(R.id.tv_guidetouristlistparticular_tag2)
        TextView tvGuidetouristlistparticularTag2;
        @InjectView(R.id.tv_guidetouristlistparticular_tag3)
        TextView tvGuidetouristlistparticularTag3;
        @InjectView(R.id.tv_guidetouristlistparticular_tag4)
        TextView tvGuidetouristlistparticularTag4;
        @InjectView(R.id.tv_guidetouristlistparticular_tag5)
        TextView tvGuidetouristlistparticularTag5;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Returns a new object on each call, so holder and tvtag start empty for every dialog.
     */
    public static ShowTouristHeadPicparticular getinstance()
    {
        return new ShowTouristHeadPicparticular();
    }
    /**
     * The activity must implement INetResult, because it is cast to one for the request client.
     */
    public void showmydialog(Activity activity,String userId)
    {
        this.activity=activity;
        ShowTouristHeadPicparticularHttpClient client=new ShowTouristHeadPicparticularHttpClient(activity, (INetResult) activity);
        // The request goes out before holder exists, so filling the dialog relies on the reply
        // being delivered after this method has assigned holder.
        client.getdialogmessage(userId);
         final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_item,null);
            holder=new ViewHolder(view);
        tvtag.add(holder.tvGuidelistitemparticularTag1);
        tvtag.add(holder.tvGuidetouristlistparticularTag2);
        tvtag.add(holder.tvGuidetouristlistparticularTag3);
        tvtag.add(holder.tvGuidetouristlistparticularTag4);
        tvtag.add(holder.tvGuidetouristlistparticularTag5);


        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(view);
        // Same view as holder.ivDialogItemClose, fetched again by id.
        ImageView ivclose = (ImageView) view.findViewById(R.id.iv_dialog_item_close);
        final AlertDialog dialog = builder.create();
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog; the views stay reachable through holder.
                dialog.cancel();
            }
        });

        dialog.show();

    }
    class ShowTouristHeadPicparticularHttpClient extends HttpRequest{

        public ShowTouristHeadPicparticularHttpClient(Context context, INetResult result) {
            super(context, result);
        }

        public  void getdialogmessage(String userId)
        {
            RequestParams params=new RequestParams();
            // Sends the id passed to showmydialog unchanged.
            params.add("userId",userId);

            // Request code 100 pairs this call with the branch in onRequestSuccess.
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=userView", params, 100);
        }
        @Override
        public void onRequestSuccess(JSONObject json, int requestCode) throws IOException {

            if (requestCode == 100) {
                Gson gson = new Gson();
                try {
                   // dataInfo is a single JSON object that Gson maps onto Dialogentity by field
                   // name; a missing key throws JSONException, which is printed and leaves the
                   // dialog with its layout defaults.
                   Dialogentity entity= gson.fromJson(json.getString("dataInfo"), Dialogentity.class);
                    putdatatoweiget(entity);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        /**
         * A value is written only when present, so absent values keep whatever the layout shows.
         */
        private void putdatatoweiget(Dialogentity entity) {
            int age = entity.getAge();
            List<labelListentity> labelList = entity.getLabelList();
            String nickName = entity.getNickName();
            String num = entity.getNum();
            int sex = entity.getSex();
            if (!TextUtils.isEmpty(nickName))
            {holder.dialogName.setText(entity.getNickName());}
            // Sex 0 shows the boy icon and 1 the girl icon; any other value keeps the layout's
            // icon.
            if (sex==0)
            {
                holder.ivDialogSex.setImageResource(R.drawable.boy);
            }else if (sex==1)
            {
                holder.ivDialogSex.setImageResource(R.drawable.girl);
            }
            // A null or empty photo URL falls back to the bundled head picture; otherwise Picasso
            // loads the URL into the big image.
            if (!TextUtils.isEmpty(entity.getHeadPortrait()))
            {Picasso.with(activity).load(entity.getHeadPortrait()).into(holder.ivBigpic);}
            else
            {
                holder.ivBigpic.setImageResource(R.drawable._headpic);
            }

            // One label per tag view: an absent list shows none, and labels past the five tag
            // views are not shown.
            for (int i=0;labelList!=null&&i<labelList.size()&&i<tvtag.size();i++)
            {
                tvtag.get(i).setText(entity.getLabelList().get(i).getLabelName());
                // Only filled tags get the hollow rounded background, so unused tag views keep
                // their look from the layout.
                tvtag.get(i).setBackgroundResource(R.drawable.button_canclegrag_andradiussmall_insidehollow);
            }
            // E.g. num "3" is shown as 跟团3 次; an empty or null count leaves the text view
            // unchanged.
            if (!TextUtils.isEmpty(num))
                holder.tvDialogGentuancishu.setText("跟团"+entity.getNum()+" 次");
        }
    }

    /**
     * One label from the reply; Gson fills labelName from the JSON key of the same name.
     */
    public static class labelListentity {

        String labelName;

        @Override
        public String toString() {
            return "labelListentity{" +
                    "labelName='" + labelName + '\'' +
                    '}';
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public labelListentity(String labelName) {
            this.labelName = labelName;
        }
    }

     /**
      * Profile fields as sent in dataInfo; Gson matches JSON keys to these field names.
      */
     public static class Dialogentity
    {

       private int age;
        private String headPortrait;
        private List<labelListentity> labelList;
        private String nickName;
        private String num;
        private String personalitySign;
        private int sex;
        @Override
        public String toString() {
            return "Dialogentity{" +
                    "age=" + age +
                    ", nickName='" + nickName + '\'' +
                    ", labelList=" + labelList +
                    ", sex=" + sex +
                    ", personalitySign='" + personalitySign + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public List<labelListentity> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<labelListentity> labelList) {
            this.labelList = labelList;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPersonalitySign() {
            return personalitySign;
        }

        public void setPersonalitySign(String personalitySign) {
            this.personalitySign = personalitySign;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public Dialogentity(int age, String headPortrait, List<labelListentity> labelList, String nickName, String num, String personalitySign, int sex) {
            this.age = age;
            this.headPortrait = headPortrait;
            this.labelList = labelList;
            this.nickName = nickName;
            this.num = num;
            this.personalitySign = personalitySign;
            this.sex = sex;
        }



    }
}
