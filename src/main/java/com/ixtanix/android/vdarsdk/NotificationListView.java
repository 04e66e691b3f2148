/*
 * Lists notification entries inside an alert dialog; the entries come from the SDK controller
 * according to the beacon mode, plus nearby geo points with their distances when a GPS position is
 * given. Each refresh rebuilds the whole list and a new adapter, and picks a footer: a spinning
 * progress bar while the position is still 0,0, or a "No content in range." message when there is
 * nothing to show. Each row is a swipe layout. Tapping a row activates its context, while its
 * Ignore button asks the context controller to ignore it; both actions close the dialog held in
 * the dialog field.
 */
package com.ixtanix.android.vdarsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtanix.android.vdarsdk.geopoint.GeoPointManager;
import com.ixtanix.android.vdarsdk.geopoint.GpsPoint;
import com.ixtanix.android.vdarsdk.geopoint.VDARGPSPoint;
import com.ixtanix.android.vdarsdk.jni.ContextController;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.ArraySwipeAdapter;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NotificationListView extends ListView {

	public static final String TAG = "NotificationListView";
	
	/**
	 * Chooses the source of entries before GPS points are added: nearby beacons, pending
	 * notifications, or nothing.
	 */
	public enum NotificationListBeaconMode {
		NEARBY,
		PENDING_NOTIFICATIONS,
		NONE
	}

	public final NotificationListBeaconMode mBeaconMode;
	public final ProgressBar mFooterView;
	/**
	 * Both footer views are built once and reused across refresh calls.
	 */
	public final LinearLayout mEmptyView;
	public AlertDialog dialog;

	/**
	 * Cached on each row view's tag, so fillValues looks up the child views only once per row
	 * view.
	 */
	public static class ViewHolder {
		public TextView titleTextView;
		public TextView messageTextView;
		public Button ignoreButton;
		public ImageView imageView;
	}

	public class NotificationListViewAdapter extends ArraySwipeAdapter<ContextNotification> {
		public final Context mContext;
		
		public NotificationListViewAdapter(Context context, List<ContextNotification> values) {
			super(context, -1, values);
			this.mContext = context;
		}

		/**
		 * Binds one row; the title falls back from the notification's own title to the context's
		 * name, then to "Beacon" when the SDK does not know the context.
		 */
		@Override
		public void fillValues(int position, View convertView) {
			final ViewHolder holder;

			if (convertView.getTag() == null) {
				holder = new ViewHolder();
				holder.titleTextView = (TextView) convertView.findViewById(R.id.vdarNotificationListTitleTextView);
				holder.messageTextView = (TextView) convertView.findViewById(R.id.vdarNotificationListMessageTextView);
				holder.ignoreButton = (Button) convertView.findViewById(R.id.vdarNotificationListDeleteButton);
				holder.imageView = (ImageView) convertView.findViewById(R.id.vdarNotificationListImageView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final ContextNotification notif = super.getItem(position);
			VDARContext ctx = VDARSDKController.getInstance().getContext(notif.getContextID());
			if (notif.getTitle() == null)
				if (ctx == null)
					holder.titleTextView.setText("Beacon");
				else
					holder.titleTextView.setText(ctx.getName());
			else
				holder.titleTextView.setText(notif.getTitle());
			holder.messageTextView.setText(notif.getMessage());
			// Cleared so a recycled row does not keep the previous image. The callback fills the
			// view only while it is still empty and still bound to the same context.
			holder.imageView.setImageDrawable(null);
			final String boundCtxId = notif.getContextID();
			holder.imageView.setTag(boundCtxId);
			if (ctx != null) {
				ctx.getContextImageThumbnailAsynchronously(new Observer() {
					public void update(final Observable observable, final Object data) {
						if (data != null && boundCtxId != null && boundCtxId.equals(holder.imageView.getTag())
								&& holder.imageView.getDrawable() == null) {
							holder.imageView.setImageBitmap((Bitmap) data);
						}
					}
				});
			}
			// The ignore work runs only for contexts the SDK controller knows, but the dialog
			// closes in every case.
			holder.ignoreButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					final String ctxId = notif.getContextID();
					if (VDARSDKController.getInstance().getContext(ctxId) != null) {
						VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
							public void run() {
								ContextController controller = ContextController.getInstance();
								if (controller == null)
									return;
								// The context is loaded before being looked up, as in
								// NotificationHelper, and ignore is skipped if the context is
								// still absent.
								controller.loadContext(ctxId);
								if (controller.getContext(ctxId) != null)
									controller.getContext(ctxId).ignore();
							}
						});
					}
					dialog.dismiss();
				}
			});
		}
		
		/**
		 * Inflates the notification_list row layout and gives its delete button the translated
		 * "Ignore" label; fillValues fills in the values later.
		 */
		@Override
		public View generateView(int position, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.notification_list, parent, false);
			Button w = (Button) view.findViewById(R.id.vdarNotificationListDeleteButton);
			w.setText(Translator.translate("Ignore"));
			return view;
		}
		
		/**
		 * Tells the swipe adapter which child of the row is the swipe layout.
		 */
		@Override
		public int getSwipeLayoutResourceId(int position) {
			return R.id.vdarNotificationListSwipeLayout;
		}
	}

	/**
	 * Builds both footers once, then fills the list through refresh with the given position, which
	 * may be null to skip geo points.
	 */
	public NotificationListView(Context context, AlertDialog d, NotificationListBeaconMode m, GpsPoint gpsPoint) {
		super(context);

		this.dialog = d;
		this.mBeaconMode = m;

		mFooterView = new ProgressBar(context);
		mFooterView.setIndeterminate(true);

		mEmptyView = new LinearLayout(context);
		TextView tx = new TextView(context);
		mEmptyView.addView(tx);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Converts a 16 dp top margin to pixels for the current screen density, for example 32 px
		// at density 2.0.
		params.setMargins(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()), 0, 0);
		tx.setLayoutParams(params);
		tx.setGravity(Gravity.CENTER);
		tx.setText(Translator.translate("No content in range."));

		refresh(gpsPoint);

		this.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View itemView, int position, long id) {				
				// Only a closed row activates its context, so tapping a row that is swiped open to
				// reveal Ignore does nothing.
				if (itemView instanceof SwipeLayout && ((SwipeLayout)itemView).getOpenStatus() == SwipeLayout.Status.Close) {
					final ContextNotification notif = (ContextNotification)adapter.getAdapter().getItem(position);
					NotificationHelper.activateContext(notif.getContextID());	
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Distances below 1000 are truncated to whole metres, so 999.9 gives "999 m". Larger values
	 * become kilometres with one decimal: 1500 gives "1.5 km" and 1234567 gives "1,234.6 km", with
	 * separators taken from the default locale.
	 */
	private String formatDistance(float dist) {
	    if (dist < 1000) {
	        return (int)dist + " m";
	    } else {
	    	DecimalFormat df = new DecimalFormat("###,###.0");
	    	return df.format(dist/1000.) + " km";	    	
	    }
	}
	
	public void refresh(GpsPoint gpsPoint) {
		// Removes both footers first so that repeated refresh calls do not stack them.
		this.removeFooterView(mFooterView);
		this.removeFooterView(mEmptyView);

		List<ContextNotification> list = new LinkedList<ContextNotification>();
		if (mBeaconMode == NotificationListBeaconMode.NEARBY) {
			for (String ctx : VDARSDKController.getInstance().getNearbyBeacons()) {
				// Nearby beacons get no title, so fillValues shows the context name or "Beacon",
				// and they carry a fixed "< 20 m" message.
				ContextNotification notif = new ContextNotification();
				notif.setTitle(null);
				notif.setMessage("< 20 m");
				notif.setContextID(ctx);
				list.add(notif);
			}
		} else if (mBeaconMode == NotificationListBeaconMode.PENDING_NOTIFICATIONS) {
			// In this mode, the list object is the one the controller returns, and the geo entries
			// below are added to it.
			list = VDARSDKController.getInstance().getPendingNotifications();
		}

		boolean gpsNotReceived = false;
		if (gpsPoint != null) {
			// A position of exactly 0,0 counts as no fix yet: no geo points are queried, and the
			// progress footer is shown instead.
			if (gpsPoint.getLatitude() == 0 && gpsPoint.getLongitude() == 0)
				gpsNotReceived = true;
			else {
				List<VDARGPSPoint> results = GeoPointManager.getNearbyGPSPoints(gpsPoint.getLatitude(), gpsPoint.getLongitude());
				for(VDARGPSPoint pt : results) {
					ContextNotification notif = new ContextNotification();
					notif.setTitle(pt.getLabel());
					notif.setContextID(pt.getContextID());
					notif.setMessage(formatDistance(pt.getDistanceFromCurrentPos()));
					list.add(notif);
				}
			}
		}

		// The progress footer takes precedence; the empty message appears only when the list is
		// empty and a position was received or none was given.
		if (gpsNotReceived) {
			this.addFooterView(mFooterView);
		} else {
			if (list.isEmpty())
				this.addFooterView(mEmptyView);
		}
		VDARSDKController.log(android.util.Log.INFO, TAG, "Displaying notification list view with " + list.size() + " notifications.");
		// A new adapter is set on every refresh, so all rows are rebuilt from the fresh list.
		this.setAdapter(new NotificationListViewAdapter(this.getContext(), list));
	}
}
