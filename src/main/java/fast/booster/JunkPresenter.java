/*
 * Drives the junk-scan screen: it builds the category groups, starts the shared JunkScanner and
 * turns the scanner's listener callbacks into messages on the activity handler. Nearly every
 * callback posts under R.id.ho with a typed payload. onHandleMessage routes those payloads to
 * dispatchEvent, which picks the view call from the payload's class, while R.id.hm and R.id.hn
 * carry the adapter's size and expand messages. The byte counters and listReady are reset in
 * onStart and updated by the found callbacks. onDestroy removes pending R.id.ho messages, cancels
 * the scanner and clears the scanning flag and the ad-shown marks.
 */
package fast.booster;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.women.fast.booster.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JunkPresenter extends BasePresenter<JunkCleanerView> {

    /**
     * Both counters grow by the same amounts and are reset together in onStart.
     */
    long totalBytes;
    /**
     * scannedBytes is the one written into the final JunkResult and converted to megabytes;
     * totalBytes supplies the formatted size text and raw count.
     */
    long scannedBytes;
    /**
     * Becomes true after onAllFound; until then onAppCacheFound posts no per-item message.
     */
    boolean listReady;

    public JunkPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Sums the sizes of all groups in the list; an empty list formats a size of zero.
     */
    private String formatTotalSize(ArrayList<CacheGroup> list) {
        long size = 0;
        for (CacheGroup cacheGroup : list) {
            size += cacheGroup.getSize();
        }
        return FileSizeFormatter.format(size).toString();
    }

    /**
     * Chooses the view call from the payload's runtime class, so each payload type maps to one
     * view method. With a null view the payload is dropped. For a JunkResultHolder, the result's
     * total is replaced by scannedBytes before it is handed over.
     */
    private void dispatchEvent(Object data) {
        if (view == null) {
            return;
        }
        if (data instanceof FlagCounter) {
            FlagCounter pair = (FlagCounter) data;
            view.toggleGroup(pair.getEnabled(), pair.getCount());
        } else if (data instanceof RefreshSignal) {
            view.showScanProgress();
        } else if (data instanceof IntValue) {
            IntValue scannedGroup = (IntValue) data;
            view.onGroupScanned(scannedGroup.getValue());
        } else if (data instanceof CodeLabelPair) {
            CodeLabelPair pair = (CodeLabelPair) data;
            view.setGroupSize(pair.getCode(), pair.getLabel());
        } else if (data instanceof JunkResultHolder) {
            JunkResult result = ((JunkResultHolder) data).getResult();
            result.setTotalSize(scannedBytes);
            view.onScanFinished(result);
        } else if (data instanceof TokenHolder) {
            TokenHolder tokenHolder = (TokenHolder) data;
            view.setItemTotalJunk(tokenHolder.getToken());
        } else if (data instanceof NamedTimestamp) {
            NamedTimestamp totalSize = (NamedTimestamp) data;
            view.updateSizeAndCleanButton(totalSize.getName(), totalSize.getTimestamp());
        } else if (data instanceof ValuePair) {
            ValuePair valuePair = (ValuePair) data;
            // Code 1 comes from onItemFound and code 0 from onAppCacheFound.
            if (valuePair.getCode() == 1 && view != null) {
                view.setCurrentOverScanJunk(valuePair.getPayload());
            } else if (valuePair.getCode() == 0 && view != null) {
                view.setCurrentSysCacheScanJunk(valuePair.getPayload());
            }
        }
    }

    /**
     * Callbacks do not touch the view directly; each one posts a message, and the view changes
     * happen when the handler processes it. rescan calls this again and installs a new listener.
     */
    private void startScan() {
        app.getServices().getJunkScanner().start();
        app.getServices().getJunkScanner().setListener(new JunkScanner.Listener() {
            @Override
            public void onStart() {
                Message msg = Message.obtain();
                msg.what = R.id.ho;
                msg.obj = new RefreshSignal();
                getActivity().sendHandlerMessage(msg);
                // The counters are cleared after the RefreshSignal is posted, and before any found
                // callback of the new scan adds to them.
                totalBytes = 0;
                scannedBytes = 0;
                listReady = false;
            }

            @Override
            public void onResult(JunkResult result) {
                Message msg = Message.obtain();
                msg.what = R.id.ho;
                msg.obj = new JunkResultHolder(result);
                getActivity().sendHandlerMessage(msg);
            }

            @Override
            public void onItemFound(CacheGroup cacheGroup) {
                scannedBytes += cacheGroup.getSize();
                totalBytes += cacheGroup.getSize();
                // Converts to megabytes rounded half-up to two places. For example, 1,234,567
                // bytes / 1,048,576 ≈ 1.1774, which becomes 1.18.
                double megabytes = new BigDecimal(scannedBytes / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                Message msg = Message.obtain();
                msg.what = R.id.ho;
                msg.obj = new NamedTimestamp(FileSizeFormatter.format(totalBytes).toString(), totalBytes);
                getActivity().sendHandlerMessage(msg);
                Message msg1 = Message.obtain();
                msg1.what = R.id.ho;
                // String concatenation of a double gives text such as "1.18", or "5.0" for exactly
                // 5 MB.
                msg1.obj = new TokenHolder("" + megabytes);
                getActivity().sendHandlerMessage(msg1);
                Message msg2 = Message.obtain();
                msg2.what = R.id.ho;
                // Code 1 tells dispatchEvent to route this item to setCurrentOverScanJunk.
                msg2.obj = new ValuePair(1, cacheGroup);
                getActivity().sendHandlerMessage(msg2);
            }

            @Override
            public void onAppCacheFound(CacheGroup cacheGroup) {
                // Per-item app-cache messages are posted only after onAllFound has run, but the
                // size is counted either way, so the totals include items found earlier.
                if (listReady) {
                    Message msg = Message.obtain();
                    msg.what = R.id.ho;
                    msg.obj = new ValuePair(0, cacheGroup);
                    getActivity().sendHandlerMessage(msg);
                }
                scannedBytes += cacheGroup.getSize();
                totalBytes += cacheGroup.getSize();
                double megabytes = new BigDecimal(scannedBytes / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                Message msg1 = Message.obtain();
                msg1.what = R.id.ho;
                msg1.obj = new NamedTimestamp(FileSizeFormatter.format(totalBytes).toString(), totalBytes);
                getActivity().sendHandlerMessage(msg1);
                Message msg2 = Message.obtain();
                msg2.what = R.id.ho;
                msg2.obj = new TokenHolder("" + megabytes);
                getActivity().sendHandlerMessage(msg2);
            }

            // Reports group 0 as scanned and then sends its formatted size label.
            @Override
            public void onItemsFound(ArrayList<CacheGroup> cacheList) {
                Message msg = Message.obtain();
                msg.what = R.id.ho;
                msg.obj = new IntValue(0);
                getActivity().sendHandlerMessage(msg);
                Message msg2 = Message.obtain();
                msg2.what = R.id.ho;
                msg2.obj = new CodeLabelPair(0, formatTotalSize(cacheList));
                getActivity().sendHandlerMessage(msg2);
            }

            @Override
            public void onAllFound(ArrayList<CacheGroup> apkList, ArrayList<CacheGroup> residualList, ArrayList<CacheGroup> junkList) {
                Message typeMsg1 = Message.obtain();
                typeMsg1.what = R.id.ho;
                typeMsg1.obj = new IntValue(1);
                getActivity().sendHandlerMessage(typeMsg1);

                Message typeMsg2 = Message.obtain();
                typeMsg2.what = R.id.ho;
                typeMsg2.obj = new IntValue(3);
                getActivity().sendHandlerMessage(typeMsg2);

                Message typeMsg3 = Message.obtain();
                typeMsg3.what = R.id.ho;
                typeMsg3.obj = new IntValue(2);
                getActivity().sendHandlerMessage(typeMsg3);

                Message msg = Message.obtain();
                msg.what = R.id.ho;
                msg.obj = new CodeLabelPair(1, formatTotalSize(apkList));
                getActivity().sendHandlerMessage(msg);

                Message msg2 = Message.obtain();
                msg2.what = R.id.ho;
                msg2.obj = new CodeLabelPair(3, formatTotalSize(residualList));
                getActivity().sendHandlerMessage(msg2);

                Message msg3 = Message.obtain();
                msg3.what = R.id.ho;
                msg3.obj = new CodeLabelPair(2, formatTotalSize(junkList));
                getActivity().sendHandlerMessage(msg3);

                listReady = true;
            }
        });
    }

    private void loadCategories() {
        new ThumbnailLoader(getActivity());
        // Builds one JunkType per category, each checked, with an empty size text and its spinner
        // on, and hands the list to the view through onUpdate with code 1.
        ArrayList groups = new ArrayList();
        // titles[i] and icons[i] are paired by index, so both arrays must keep the same
        // length. This order fixes the group positions that updateData fills from
        // result.getList(i).
        int[] titles = {R.string.c_, R.string.i0, R.string.hl, R.string.eb};
        int[] icons = {R.drawable.h4, R.drawable.h3, R.drawable.h5, R.drawable.h2};
        for (int i = 0; i < titles.length; i++) {
            JunkType t = new JunkType();
            t.setTitle(StringUtils.getString(app, titles[i]))
                    .setCheck(true)
                    .setTotalSize("")
                    .setProgressVisible(true)
                    .setIcon(icons[i]);
            groups.add(t);
        }
        view.onUpdate(1, groups);
    }

    /**
     * Sets the scanning flag in settings, then starts one application-details settings screen for
     * each item in group 0, using the item's CacheGroup path as the package name.
     */
    private void openAppSettings() {
        app.getSettings().setJunkScanning(true);
        Iterator it = ((JunkType) view.getJunkAdapter().getGroups().get(0)).getItems().iterator();
        while (it.hasNext()) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", ((CacheItem) it.next()).getItem().getPath(), null));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onCreate() {
        // When the JUNK_SAVER_INTERVAL preference is true, no groups are built and no scan is
        // started.
        if (!Prefs.getInstance().getBoolean("JUNK_SAVER_INTERVAL")) {
            app.getAdManager().markShown(AdPlacement.JUNK_SCANNED);
            loadCategories();
            // If read access to storage is missing, read and write access are both requested and
            // the method returns before startScan, so this call leaves the scan unstarted.
            if (!PermissionHelper.isGranted(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionHelper.request(getActivity(), null, 0, permissions);
                return;
            }
            startScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * R.id.h4 handles loaded ads, R.id.hg opens the app settings screens, and the remaining IDs go
     * through the switch.
     */
    @Override
    public void onHandleMessage(Message msg) {
        int id = msg.what;
        if (id != R.id.h4) {
            if (id != R.id.hg) {
                switch (id) {
                    case R.id.hm: {
                        if (view != null) {
                            if (msg.obj instanceof NamedTimestamp) {
                                NamedTimestamp totalSize = (NamedTimestamp) msg.obj;
                                view.updateSizeAndCleanButton(totalSize.getName(), totalSize.getTimestamp());
                                break;
                            }
                        }

                        break;
                    }
                    case R.id.hn: {
                        if (view != null) {
                            if (msg.obj instanceof FlagCounter) {
                                FlagCounter toggle = (FlagCounter) msg.obj;
                                view.toggleGroup(toggle.getEnabled(), toggle.getCount());
                                break;
                            }
                        }

                        break;
                    }
                    case R.id.ho: {
                        dispatchEvent(msg.obj);
                        break;
                    }
                }
            } else if (AccessibilityChecker.isAccessibilityServiceEnabled(AccessibilityCleanerService.class.getName())) {
                openAppSettings();
            }
        } else {
            // msg.obj is compared with the placement names. An unknown name returns without
            // setting arg1. A known name sets arg1 to R.id.i5 even when no ad view was available.
            if (AdPlacement.JUNK_SCANNED.getName().equals(msg.obj)) {
                View loadedAd = app.getAdProvider().getViews().getView(AdPlacement.JUNK_SCANNED);
                if (loadedAd != null) {
                    view.onUpdate(2, loadedAd);
                }
            } else if (AdPlacement.JUNK_COMPLETED.getName().equals(msg.obj)) {
                View loadedAd = app.getAdProvider().getViews().getView(AdPlacement.JUNK_COMPLETED);
                if (loadedAd != null) {
                    view.onUpdate(3, loadedAd);
                }
            } else {
                return;
            }
            msg.arg1 = R.id.i5;
        }
    }

    @Override
    public void onEvent(LoadOptions options, ServiceException ctx, Object data) {
        // Runs the request, then posts R.id.hg if any checked caches remain, which leads to
        // openAppSettings through onHandleMessage.
        if (options instanceof CleanCheckRequest) {
            options.execute();
            if (((CleanCheckRequest) options).hasCheckedCaches()) {
                getActivity().sendEmptyHandlerMessage(R.id.hg);
            }
        }
    }

    /**
     * Passes the given groups to the scanner's report together with the activity.
     */
    public void refreshJunkList(List<Selectable> list) {
        app.getServices().getJunkScanner().report(getActivity(), list);
    }

    @Override
    public void onPause() {
        view.onPause();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Pending R.id.ho messages are removed first, so queued scan updates are not delivered
        // after destruction.
        getActivity().removeHandlerMessages(R.id.ho);
        app.getServices().getJunkScanner().cancel();
        app.getSettings().setJunkScanning(false);
        app.getAdManager().clearShown(AdPlacement.JUNK_SCANNED);
        app.getAdManager().clearShown(AdPlacement.JUNK_COMPLETED);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * The counters and listReady are reset only when the scanner calls onStart for the new scan.
     */
    public void rescan() {
        startScan();
    }

    public void finishActivity() {
        getActivity().finish();
    }
}
