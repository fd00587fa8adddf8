/*
 * Displays retailer models in the favorites grid and reports taps back to a
 * FavoriteStoresInterface. The adapter stores the list it is given rather than a copy, so model
 * changes made by the caller appear on the next bind. Each holder remembers its model, its
 * position and the item count at bind time. A tap flips the check images at once and passes the
 * pre-tap flag to the delegate, which owns the real state change.
 */
package com.brimenex.savime.ui.navigationhome.selectstore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.MyPicasso;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteStoresAdapter extends RecyclerView.Adapter<FavoriteStoresAdapter.ViewHolder> {
	private static final String TAG = FavoriteStoresAdapter.class.getName();

	private List<RetailerModel> objects;
	private Context ctx;
	private FavoriteStoresInterface delegate;

	public FavoriteStoresAdapter(Context ctx, List<RetailerModel> items, FavoriteStoresInterface delegate) {
		this.delegate = delegate;
		this.ctx = ctx;
		this.objects = items;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Passes the current count so the holder can ignore clicks whose stored position falls
		// outside the list.
		holder.showData(objects.get(position), position, getItemCount());
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_store_item, parent, false);
		// Each holder gets the adapter's context and delegate; the parent's context is used only
		// to inflate the layout.
		return new ViewHolder(v, ctx, delegate);
	}

	@Override
	public int getItemCount() {
		return objects.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.filters_storeIv)
		ImageView filters_storeIv;
		@BindView(R.id.filterNotSelected)
		AppCompatImageView filterNotSelected;
		@BindView(R.id.filterSelected)
		AppCompatImageView filterSelected;
		@BindView(R.id.text_countOffersTV)
		TextView text_countOffersTV;

		private Context ctx;
		private RetailerModel p;
		private FavoriteStoresInterface delegate;

		private int mPosition;
		private int mItemCount;

		public ViewHolder(View itemView, Context ctx, FavoriteStoresInterface delegate) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			this.ctx = ctx;
			this.delegate = delegate;
		}

		/**
		 * Changes only the images: the model's isCheck is not modified here, so the delegate
		 * receives the state from before the tap. Example: with isCheck 0, the selected image
		 * appears and isFollowing 0 is sent.
		 */
		@OnClick(R.id.card_view)
		public void onClick_searchCardItem() {
			if (mPosition >= 0 && mPosition < mItemCount) {
				if (p.getIsCheck() == 0) {
					updateFollowLabel(1);
				} else {
					updateFollowLabel(0);
				}
				delegate.onClickStoreItem(mPosition, p.getId(), p.getIsCheck());
			}
		}

		public void showData(RetailerModel p, int position, int mItemCount) {
			try {
				this.p = p;
				this.mPosition = position;
				this.mItemCount = mItemCount;

				// The text is the item count followed by the localized offers label, separated by
				// one space.
				text_countOffersTV.setText(String.format("%s %s", p.getCount_items(), ctx.getString(R.string.title_OffersStoreProduct)));

				MyPicasso.imgTo(delegate.getActivity(), p.getLogo_url_withLanguage(), filters_storeIv, false, Picasso.Priority.NORMAL);
				updateFollowLabel(p.getIsCheck());

			} catch (Exception e) {
				LogHelper.e(TAG, e.toString());
			}
		}

		/**
		 * Any value other than 1 is drawn as not selected.
		 */
		private void updateFollowLabel(int followed) {
			if (followed == 1) {
				filterNotSelected.setVisibility(View.GONE);
				filterSelected.setVisibility(View.VISIBLE);

			} else {
				filterNotSelected.setVisibility(View.VISIBLE);
				filterSelected.setVisibility(View.GONE);
			}
		}
	}
}
