/*
 * Shows a list of flyers as image cards in a RecyclerView. The adapter inflates
 * one_store_flyer_item rows and gives each holder the flyer at its position along with the current
 * item count. The holder sizes its card to the flyer's image aspect ratio, loads the card image
 * with Glide (or a fallback drawable with Picasso), and shows or hides a label. A tap goes from
 * the card to the holder, which checks the stored position and passes it to the FlyersInterface
 * delegate. The list is held by reference, not copied.
 */
package com.brimenex.savime.ui.onestore;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Импользуется для того что бы на  Onstore Activity отоброжать Flyers.
 */
class FlyersAdapter extends RecyclerView.Adapter<FlyersAdapter.ViewHolder> {
  private static final String TAG = FlyersAdapter.class.getName();

  /**
   * This is the caller's list itself. The item count and the bound rows both read it directly.
   */
  private List<Flyer> objects;
  private Context ctx;
  private FlyersInterface delegate;

  public FlyersAdapter(Context context, List<Flyer> flyerList, FlyersInterface d) {
    delegate = d;
    ctx = context;
    objects = flyerList;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_store_flyer_item, parent, false);
    return new FlyersAdapter.ViewHolder(v, ctx, delegate);
  }

  @Override
  public void onBindViewHolder(@NonNull FlyersAdapter.ViewHolder holder, int pos) {
    // The item count at bind time is stored in the holder so that its click check can reject an
    // out-of-range position.
    holder.showData(objects.get(pos), pos, getItemCount());
  }

  @Override
  public int getItemCount() {
    return objects.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.oneStoreFlyer) ImageView oneStoreFlyerImg;
    @BindView(R.id.newLabelIV) ImageView newLabelIV;
    @BindView(R.id.flyerImageContainer) CardView flyerImageContainer;
    private Flyer flyer;
    private Context ctx;
    private FlyersInterface delegate;
    /**
     * Position and count come from the last showData call. Both start at 0, so a tap before any
     * bind fails the check and is ignored.
     */
    private int mPosition;
    private int mItemCount;

    public ViewHolder(View v, Context v_ctx, FlyersInterface v_delegate) {
      super(v);
      ButterKnife.bind(this, v);
      ctx = v_ctx;
      delegate = v_delegate;
    }

    @OnClick(R.id.flyerImageContainer)
    public void onItemClick() {
      // Example: after binding position 2 of 5 items, a tap forwards 2. A stored position of 5 or
      // -1 would be dropped.
      if (mPosition < 0 || mPosition >= mItemCount) return;

      delegate.onItemClick(mPosition);
    }

    public void showData(Flyer pFlyer, int position, int itemCount) {
      try {
        flyer = pFlyer;
        mPosition = position;
        mItemCount = itemCount;
        // The card and the image both get the computed height and then request layout, so the new
        // size takes effect on a recycled row.
        int h = getHeightImg(pFlyer);
        flyerImageContainer.getLayoutParams().height = h;
        flyerImageContainer.requestLayout();
        oneStoreFlyerImg.getLayoutParams().height = h;
        oneStoreFlyerImg.requestLayout();
        // With a null or empty URL, any pending Glide load on this recycled view is cleared first,
        // so an old request cannot overwrite the fallback image that Picasso loads.
        if (flyer.getCard_image_url_withLanguage() != null && !flyer.getCard_image_url_withLanguage().isEmpty()) {
          Glide.with(delegate.getActivity()).load(flyer.getCard_image_url_withLanguage()).into(oneStoreFlyerImg);
        } else {
          Glide.clear(oneStoreFlyerImg);
          MyPicasso.checkFreeMemoryCleaneCachePicasso(delegate.getActivity());
          Picasso.get().load(R.drawable.img_incorrect_image).into(oneStoreFlyerImg);
        }
        if (pFlyer.isNewLabelNeed()) newLabelIV.setVisibility(View.VISIBLE);
        else newLabelIV.setVisibility(View.GONE);
      } catch (Exception s) {
        LogHelper.e(TAG, s.toString());
      }
    }

    private int getHeightImg(Flyer pFlyer) {
      // Card width is half of the screen width after subtracting 20 dp.
      int screenSizeX = (int) ((AppSettings.getScreenSizeX((Activity) ctx) - Utilits.dpToPx(20) /*SPACE*/) / 2f);
      float k = 0.5f; // заглушка на тот случай если нет ширины или высоты.
      // Example: a 1080 px screen with 20 dp = 60 px gives a width of 510. A 600x900 image gives k
      // = 1.5 and a height of 765, while a width of 0 keeps k = 0.5 and gives a height of 255.
      if (pFlyer.getCard_image_width() > 0)
        k = (float) pFlyer.getCard_image_height() / (float) pFlyer.getCard_image_width();
      return (int) (screenSizeX * k);
    }
  }

}
