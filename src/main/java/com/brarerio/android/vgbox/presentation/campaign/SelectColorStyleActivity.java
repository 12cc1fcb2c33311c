/*
 * Lets the user pick one of seven colour styles and hands the choice back to the calling activity.
 * onCreate binds the layout, then the incoming "arg_color_style" extra decides which row gets the
 * bgColor background and a visible current-style label. Tapping a row puts the matching style name
 * under the same key, sets RESULT_OK and finishes. Leaving through the back arrow returns no
 * result data.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.StringUtils;

public class SelectColorStyleActivity extends BaseActivity {

  @BindView(R.id.iv_finish)
  ImageView mIvFinish;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.rl_orange_style)
  RelativeLayout mRlOrangeStyle;
  @BindView(R.id.rl_yellow_style)
  RelativeLayout mRlYellowStyle;
  @BindView(R.id.rl_blue_style)
  RelativeLayout mRlBlueStyle;
  @BindView(R.id.rl_green_style)
  RelativeLayout mRlGreenStyle;
  @BindView(R.id.rl_purple_style)
  RelativeLayout mRlPurpleStyle;
  @BindView(R.id.rl_black_style)
  RelativeLayout mRlBlackStyle;
  @BindView(R.id.rl_red_style)
  RelativeLayout mRlRedStyle;
  @BindView(R.id.tv_current_style_red)
  TextView mTvRedStyle;
  @BindView(R.id.tv_current_style_orange)
  TextView mTvOrangeStyle;
  @BindView(R.id.tv_current_style_yellow)
  TextView mTvYellowStyle;
  @BindView(R.id.tv_current_style_blue)
  TextView mTvBlueStyle;
  @BindView(R.id.tv_current_style_green)
  TextView mTvGreenStyle;
  @BindView(R.id.tv_current_style_purple)
  TextView mTvPurpleStyle;
  @BindView(R.id.tv_current_style_black)
  TextView mTvBlackStyle;
  /**
   * Background applied only to the row that matches the incoming style.
   */
  @BindColor(R.color.weilai_color_1110)
  int bgColor;

  /**
   * Held from onCreate until onDestroy uses it to release the bindings.
   */
  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_color_style);
    // Binding must follow setContentView so the ids resolve, and it must precede initView, which
    // reads the bound fields.
    unbinder = ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    mTvTitle.setText("色彩风格修改");

    mIvFinish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Goes back without calling setResult, so the caller receives the default RESULT_CANCELED.
        onBackPressed();
      }
    });

    String style = getIntent().getStringExtra("arg_color_style");

    // With an empty style, red's label is shown as current but its row keeps its layout
    // background, unlike the explicit "red" case.
    if (StringUtils.isEmptyString(style)) {
      mTvRedStyle.setVisibility(View.VISIBLE);
    } else {
      switch (style) {
        case "red":
          mRlRedStyle.setBackgroundColor(bgColor);
          mTvRedStyle.setVisibility(View.VISIBLE);
          break;
        case "orange":
          mRlOrangeStyle.setBackgroundColor(bgColor);
          mTvOrangeStyle.setVisibility(View.VISIBLE);
          break;
        case "yellow":
          mRlYellowStyle.setBackgroundColor(bgColor);
          mTvYellowStyle.setVisibility(View.VISIBLE);
          break;
        case "blue":
          mRlBlueStyle.setBackgroundColor(bgColor);
          mTvBlueStyle.setVisibility(View.VISIBLE);
          break;
        case "green":
          mRlGreenStyle.setBackgroundColor(bgColor);
          mTvGreenStyle.setVisibility(View.VISIBLE);
          break;
        case "purple":
          mRlPurpleStyle.setBackgroundColor(bgColor);
          mTvPurpleStyle.setVisibility(View.VISIBLE);
          break;
        case "black":
          mRlBlackStyle.setBackgroundColor(bgColor);
          mTvBlackStyle.setVisibility(View.VISIBLE);
          break;
        // An unrecognised value marks no row as current.
        default:

      }
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the bound fields after the superclass teardown, so the activity stops referencing
    // its views.
    unbinder.unbind();
  }

  @OnClick({R.id.rl_orange_style, R.id.rl_yellow_style, R.id.rl_blue_style, R.id.rl_green_style,
      R.id.rl_purple_style, R.id.rl_black_style, R.id.rl_red_style})
  public void onViewClicked(View view) {
    Intent intent = new Intent();

    // Maps the tapped row's id to the same strings initView accepts, so the returned value can be
    // passed back in as arg_color_style and recognised. For example, tapping rl_blue_style returns
    // "blue".
    switch (view.getId()) {
      case R.id.rl_orange_style:
        intent.putExtra("arg_color_style", "orange");
        break;
      case R.id.rl_yellow_style:
        intent.putExtra("arg_color_style", "yellow");
        break;
      case R.id.rl_blue_style:
        intent.putExtra("arg_color_style", "blue");
        break;
      case R.id.rl_green_style:
        intent.putExtra("arg_color_style", "green");
        break;
      case R.id.rl_purple_style:
        intent.putExtra("arg_color_style", "purple");
        break;
      case R.id.rl_black_style:
        intent.putExtra("arg_color_style", "black");
        break;
      case R.id.rl_red_style:
        intent.putExtra("arg_color_style", "red");
        break;
      default:
        // Only ids outside the seven listed rows get here; they return red.
        intent.putExtra("arg_color_style", "red");
        break;
    }

    setResult(RESULT_OK, intent);
    finish();
  }
}
