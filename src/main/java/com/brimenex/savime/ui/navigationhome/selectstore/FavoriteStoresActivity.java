/*
 * Shows every locally stored retailer in a two-column grid where the user toggles favorites, and
 * writes changed flags back to the Realm database when apply is pressed. Rows are loaded from
 * Realm into followedStoresList, and ids of current favorites go into selectedItems. Taps reported
 * by the adapter flip a model's check flag and update that id set, after which checkApplyButton
 * compares the set with Realm's favorites to decide whether the apply button shows. Applying
 * copies differing flags into Realm, marks those rows unsynced, starts an API sync and closes the
 * screen.
 */
package com.brimenex.savime.ui.navigationhome.selectstore;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.helpers.FavoriteSyncHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.utils.SpHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FavoriteStoresActivity extends BaseActivity implements FavoriteStoresInterface {

	private static final String TAG = FavoriteStoresActivity.class.getName();
	private final static int CONTENT_VIEW = R.layout.favorite_stores;

	private Activity activity;

	@BindView(R.id.filtersStores_RV)
	RecyclerView filtersStores_RV;
	@BindView(R.id.title_toolbar)
	TextView title_toolbar;
	@BindView(R.id.applyBtn)
	View applyBtn;

	/**
	 * The adapter is handed this same list, so flags flipped in onClickStoreItem are the ones the
	 * apply step later reads.
	 */
	private List<RetailerModel> followedStoresList = new ArrayList<>();
	/**
	 * Ids are kept as decimal strings so that remove takes the remove(Object) overload and matches
	 * by value; an int argument would remove by index instead.
	 */
	private List<String> selectedItems = new ArrayList<>();
	/**
	 * Tracks the apply button's visibility and is written through
	 * SpHelper.setReloadFavoriteStoreOnHomePage when apply is pressed.
	 */
	private boolean needUpdateItemsInHomePage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(CONTENT_VIEW);

		ButterKnife.bind(this);

		activity = this;

		initUI();
	}

	/**
	 * Called by the adapter after a card tap, with isFollowing still holding the model's flag from
	 * before the tap, so the new state is its inverse. Example: tapping an unchecked store with id
	 * 7 gives newFollow 1, sets isCheck 1 on the model with id 7 and adds "7" to selectedItems.
	 */
	@Override
	public void onClickStoreItem(int adapterPosition, int idItem, int isFollowing) {
		filtersStores_RV.stopScroll();
		int newFollow = isFollowing == 0 ? 1 : 0;

		for (int i = 0; i < followedStoresList.size(); i++) {
			if (followedStoresList.get(i).getId() == idItem) {
				followedStoresList.get(i).setIsCheck(newFollow);
			}

			// This runs on every loop pass, but selectedAddId and selectedRemoveId ignore repeats,
			// so selectedItems ends with exactly one entry for idItem or none.
			if (newFollow == 1) {
				selectedAddId(idItem);
			} else {
				selectedRemoveId(idItem);
			}
		}

		// Re-evaluates whether the selection now differs from the favorites stored in Realm.
		checkApplyButton();
	}

	private void initUI() {
		title_toolbar.setText(R.string.favorite_stores);
		title_toolbar.setAllCaps(true);

		filtersStores_RV.setLayoutManager(new GridLayoutManager(this, 2));
		// A zero change duration means a rebound cell updates at once, without a change animation.
		filtersStores_RV.getItemAnimator().setChangeDuration(0);

		loadSetFollowedStores();
		// Runs after loading, so the button starts hidden when the selection matches the stored
		// favorites.
		checkApplyButton();
	}

	/**
	 * Rebuilds the list from every RetailerSubCategoriesRealm row; rows already marked favorite
	 * start checked and seed selectedItems. An exception while reading is logged, keeps the models
	 * added so far, and the adapter is still attached.
	 */
	private void loadSetFollowedStores() {
		followedStoresList.clear();

		try {
			final RealmResults<RetailerSubCategoriesRealm> sectionsRealms =
					mRealm.where(RetailerSubCategoriesRealm.class).findAll();

			if (sectionsRealms != null) {
				sectionsRealms.sort("positionNumber");

				for (int i = 0; i < sectionsRealms.size(); i++) {
					RetailerModel tempRetailerModel = new RetailerModel(sectionsRealms.get(i));

					if (tempRetailerModel.getIsFavoriteBool()) {
						tempRetailerModel.setIsCheck(1);
						selectedAddId(tempRetailerModel.getId());
					}

					followedStoresList.add(tempRetailerModel);
				}
			}
		} catch (Exception e) {
			LogHelper.e(TAG, e.toString());
		}

		try {
			FavoriteStoresAdapter adapter = new FavoriteStoresAdapter(this, followedStoresList, this);
			filtersStores_RV.setAdapter(adapter);
		} catch (Exception e) {
			LogHelper.e(TAG, e.toString());
		}

		showOnboardindItems();
	}

	private void showOnboardindItems() {
		FavoriteStoresAdapter adapter = new FavoriteStoresAdapter(this, followedStoresList, this);
		filtersStores_RV.setAdapter(adapter);
	}

	@OnClick(R.id.menuItemIV)
	void onClick_menuItemIV() {
		finish();
	}

	/**
	 * Saves the reload flag first. Then, inside one Realm transaction, it copies each model's
	 * isCheck onto the row with the same id wherever the two differ, and marks that row as
	 * unsynced. Rows with no matching model are left unchanged. When the table is empty, nothing
	 * is written and the screen stays open.
	 */
	@OnClick(R.id.apply_filter_btn)
	void onClick_apply_filter_btn() {
		SpHelper.setReloadFavoriteStoreOnHomePage(activity, needUpdateItemsInHomePage);

		try {
			final RealmResults<RetailerSubCategoriesRealm> sectionsRealms =
					mRealm.where(RetailerSubCategoriesRealm.class).findAll();

			if (!sectionsRealms.isEmpty()) {

				mRealm.executeTransaction(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {

						for (int index = 0; index < sectionsRealms.size(); index++) {

							boolean foundItem = false;
							int indexFollowingList = 0;

							// Linear search for the row's id: after a match the index still
							// advances and the next pass breaks, so only the first model with that
							// id is used.
							for (; indexFollowingList < followedStoresList.size(); ) {
								if (!foundItem) {
									if (followedStoresList.get(indexFollowingList).getId() == sectionsRealms.get(index).getId()) {

										if (followedStoresList.get(indexFollowingList).getIsCheck() != sectionsRealms.get(index).getIsFavorite()) {
											sectionsRealms.get(index).setIsFavorite(followedStoresList.get(indexFollowingList).getIsCheck());
											sectionsRealms.get(index).setIsSyncWithApi(0); // if the change in local database is done, also need to be done online (synchronization)
											realm.copyToRealmOrUpdate(sectionsRealms.get(index));
										}
										foundItem = true;
									}
									indexFollowingList++;
								} else {
									break;
								}
							}
						}

						// Synchronization from Local Realm DB to Api
						new FavoriteSyncHelper(activity).syncFromLocalRealmToApi();

						// Closes the screen once syncFromLocalRealmToApi has returned, still
						// inside the transaction callback.
						onClick_menuItemIV();
					}
				});
			}
		} catch (Exception ignored) {
			LogHelper.e(TAG, ignored.toString());
		}
	}

	/**
	 * Shows the apply button when the ids of rows with isFavorite 1 differ from selectedItems,
	 * either in count or because a stored favorite is missing from the selection. Example: stored
	 * {3,5} and selected {"3","8"} have equal sizes, but 5 is missing, so the button shows. Equal
	 * sets hide it.
	 */
	private void checkApplyButton() {
		RealmResults<RetailerSubCategoriesRealm> storesInLocalDB = mRealm.where(RetailerSubCategoriesRealm.class).equalTo("isFavorite", 1).findAll();

		if (storesInLocalDB != null) {
			if (storesInLocalDB.size() != selectedItems.size()) {
				updateApplyVisibility(true);
				return;
			} else {
				for (RetailerSubCategoriesRealm sub : storesInLocalDB) {
					if (!selectedContains(sub.getId())) {
						updateApplyVisibility(true);
						return;
					}
				}
			}
		}

		updateApplyVisibility(false);
	}

	private void updateApplyVisibility(boolean visible) {
		if (visible) {
			applyBtn.setVisibility(View.VISIBLE);
			needUpdateItemsInHomePage = true;
		} else {
			applyBtn.setVisibility(View.GONE);
			needUpdateItemsInHomePage = false;
		}
	}

	/**
	 * Gives the adapter's holders an activity to pass to MyPicasso when loading logos.
	 */
	@Override
	public Activity getActivity() {
		return this;
	}

	public boolean selectedContains(int itemId) {
		return selectedItems.contains(String.valueOf(itemId));
	}

	public void selectedAddId(int itemId) {
		if (!selectedContains(itemId)) {
			selectedItems.add(String.valueOf(itemId));
		}
	}

	public void selectedRemoveId(int itemId) {
		if (selectedContains(itemId)) {
			selectedItems.remove(String.valueOf(itemId));
		}
	}
}
