/*
 * Shows a single image in a zoomable view, with a title in the header. The "url" extra supplies
 * the title text, and the "filename" extra supplies the image's URI string. The header back button
 * calls onBackPressed.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.R;
import com.jsibbold.zoomage.ZoomageView;

import unnamed.BaseActivity;

public class Show_Image_Activity extends BaseActivity {
    public TextView titleText;
    public ZoomageView imageView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image_activity);
        findViewById (R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleText = findViewById (R.id.txt_header_title);
        imageView = findViewById (R.id.imgTouch);


        String imgName = null;
        String imgPath = null;
        Bundle extras = getIntent().getExtras();

        // Without extras, both values stay null and the title is shown empty.
        if (extras != null) {
            imgName = extras.getString("url");
            imgPath = extras.getString("filename");
        }
        titleText.setText(imgName);


        // Needs "filename" to hold a URI string, such as a file path or content URI, because it is
        // parsed without a check.
        Uri imageUri = Uri.parse(imgPath);

        imageView.setImageURI(imageUri);

        // Zooming is turned on after the image is set.
        imageView.setZoomable(true);

    }
}
