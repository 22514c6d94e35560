/*
 * Shows a list of evaluations, each with a star count, a partly hidden phone number, the comment,
 * its time and, when one is given, a portrait. Rows are recycled through a holder kept in the
 * view's tag. Every bind hides all stars first and then shows as many as the entry's type gives.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.entity.EvaluateEntity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Keeps the caller's list reference and reads it directly for the count, items and rows.
 */
public class Guide_EvaluateAdapter extends BaseAdapter {

    Activity activity;

    List<EvaluateEntity> evaluatelist;

    public Guide_EvaluateAdapter(Activity activity, List<EvaluateEntity> evaluatelist)
    {
        this.activity=activity;
        this.evaluatelist=evaluatelist;
    }

    @Override
    public int getCount() {
        return evaluatelist.size();
    }

    @Override
    public Object getItem(int position) {
        return evaluatelist.get( position );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {

        // A new row looks up its views once and stores them in the tag; a reused row takes them
        // back from the tag.
        MyViewholder myviewholder;
        if(convertView==null)
        {
            myviewholder=new MyViewholder( );
            convertView= LayoutInflater.from(activity).inflate(R.layout.guide_evaluate_item,null);

            myviewholder.civHeadpic=(CircleImageView)convertView.findViewById( R.id.civ_evaluate_item);
            myviewholder.star1=(ImageView)convertView.findViewById( R.id.start1);
            myviewholder.star2=(ImageView)convertView.findViewById( R.id.start2);
            myviewholder.star3=(ImageView)convertView.findViewById( R.id.start3);
            myviewholder.star4=(ImageView)convertView.findViewById( R.id.start4);
            myviewholder.star5=(ImageView)convertView.findViewById( R.id.start5);
            myviewholder.tv_phone=(TextView)convertView.findViewById( R.id.tv_phonenumber );
            myviewholder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            myviewholder.tv_evaluatetext=(TextView)convertView.findViewById( R.id.tv_evaluate_text );
            convertView.setTag(myviewholder);
        } else
        {
            myviewholder=(MyViewholder)convertView.getTag();
        }

        //根据evaluatelist.get(position).getType();获取星数，并显示
        int starnum= Integer.valueOf(evaluatelist.get(position).getType());
        // All five stars are hidden first, so a recycled row doesn't keep stars from its previous
        // entry.
        myviewholder.star1.setVisibility( View.GONE );
        myviewholder.star2.setVisibility( View.GONE );
        myviewholder.star3.setVisibility( View.GONE );
        myviewholder.star4.setVisibility( View.GONE );
        myviewholder.star5.setVisibility( View.GONE );


        // Shows stars 1 through starnum; for example, a type of "3" shows the first three. Values
        // above 5 still show five, zero or less shows none, and a non-numeric type makes
        // Integer.valueOf throw NumberFormatException before this point.
        for(int k=1;k<=starnum;k++)
        {
            switch (k)
            {
                case 1:
                    myviewholder.star1.setVisibility( View.VISIBLE );
                    break;
                case 2:
                    myviewholder.star2.setVisibility( View.VISIBLE );
                    break;
                case 3:
                    myviewholder.star3.setVisibility( View.VISIBLE );
                    break;
                case 4:
                    myviewholder.star4.setVisibility( View.VISIBLE );
                    break;
                case 5:
                    myviewholder.star5.setVisibility( View.VISIBLE );
                    break;
            }

        }

        //所有需要一个模糊的电话
        StringBuffer s =new StringBuffer(evaluatelist.get(position).getMobilePhone());

        // Masks the characters at indexes 3 to 6, so "12345678901" becomes "123****8901". A number
        // shorter than seven characters makes setCharAt throw StringIndexOutOfBoundsException.
        s.setCharAt(3, '*');
        s.setCharAt(4, '*');
        s.setCharAt(5, '*');
        s.setCharAt(6,'*');

        myviewholder.tv_phone.setText(s.toString());
        myviewholder.tv_evaluatetext.setText(evaluatelist.get(position).getComment()); //评价内容
        myviewholder.tv_time.setText(evaluatelist.get(position).getCreatetime());

        // Picasso loads the portrait only when its address is non-empty; otherwise no image call
        // is made for this row.
        if(evaluatelist.get(position).getHeadPortrait().length()>0) {
            //有头像图片链接地址，加载
            Picasso.with(activity).load(evaluatelist.get(position).getHeadPortrait()).into( myviewholder.civHeadpic);
        }



        return convertView;
    }

    /**
     * Plain holder with no binding logic; getView fills it with findViewById.
     */
    class MyViewholder{
        CircleImageView civHeadpic;
        ImageView star1,star2,star3,star4,star5;
        TextView tv_phone,tv_evaluatetext,tv_time;
    }
}
