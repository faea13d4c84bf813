/*
 * Rich-text editor for a product's description with a live text preview and image insertion. The
 * HTML from the "imgtv" extra seeds both the RichEditor and the preview, and every editor change
 * is copied into the preview. Buttons change text colour or bold, and the image button opens a
 * picker for up to five images, whose paths getImageResult inserts into the editor. Confirming
 * writes the preview text into element 0 of the value list at section mPosition0, row mPosition of
 * ActivityAddProduct.mEntity, then closes the screen.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import com.base.BaseActivity;
import com.entity.GetImageUrlEntity;
import com.friendcicle.utils.InputMethodUtils;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.imageviewtext.RichEditor;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductImageViewTextBinding;

/**
 * 富文本编辑器
 */
public class ActivityProductImageViewText extends BaseActivity implements IGetImageActivityResult {
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_IMAGE = 2;
    private ActivityProductImageViewTextBinding mBinding = null;
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    private GetMultiImagePresenter getMultiImagePresenter;
    private List<Bitmap> list;
    /**
     * Upper limit of images per picker call.
     */
    private int mMaxNum = 5;
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;
    private int mPosition0, mPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_image_view_text);
        // Created before the click handlers so the image button can use it; this activity is the
        // result callback.
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initBundle();
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Seeding the preview too means confirming without any edit still saves the original
            // text.
            mBinding.mEditor.setHtml(bundle.getString("imgtv"));
            mBinding.preview.setText(bundle.getString("imgtv"));
            mPosition0 = bundle.getInt("product_position0");
            mPosition = bundle.getInt("product_position");
        }
    }

    private void initView() {
        // Editor height 200, font size 18, padding 10 on each side.
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);
        mBinding.mEditor.setPlaceholder(getString(R.string.tips_more_popular));
        InputMethodUtils.showInputMethod(context);
    }


    private void initClick() {
        mBinding.rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on both check and uncheck, and either way it resets the colour to dark
                // text.
                mBinding.mEditor.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
            }
        });

        mBinding.rb2.setOnClickListener(v -> mBinding.mEditor.setTextColor(Color.RED));

        mBinding.rb3.setOnClickListener(v -> mBinding.mEditor.setTextColor(Color.BLUE));

        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.mEditor.setBold();
                } else {
                    mBinding.mEditor.setBold();
                }
            }
        });

        mBinding.mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The preview holds the editor's latest text and is the value saved on confirm.
                mBinding.preview.setText(text);
            }
        });

        mBinding.ivImage.setOnClickListener(v -> {
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, this, context);
        });

        mBinding.btnEdit.setOnClickListener(v -> {
            Log(mBinding.preview.getText().toString());
            // List.set replaces the first entry and needs at least one element already present,
            // otherwise it throws IndexOutOfBoundsException.
            ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0,mBinding.preview.getText().toString());
            finish();
        });
    }

    @Override
    public void getImageResult(List<String> imgurl, List<Bitmap> bitmapList, String requestData, String imgname, int requestCode, List<String> list, String mCarouselUrl) {
        // Only the path list is used; each path is inserted at the editor's caret after focusing
        // it, with a fixed second argument "s".
        for (int i = 0; i < list.size(); i++) {
            mBinding.mEditor.focusEditor();
            mBinding.mEditor.insertImage(list.get(i), "s");
            Log("" + list.get(i));
        }
    }
}
