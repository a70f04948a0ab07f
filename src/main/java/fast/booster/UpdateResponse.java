/*
 * Parses an update-check response by reading result.update into a ClientUpdateDownloadItem; when
 * either object is missing, updateInfo stays null.
 */
package fast.booster;

import org.json.JSONObject;

public class UpdateResponse extends ApiResponse {
	private ClientUpdateDownloadItem updateInfo;

	public UpdateResponse() {
	}

	public ClientUpdateDownloadItem getUpdateInfo() {
		return this.updateInfo;
	}

	@Override
	protected void parse(JSONObject result) throws Exception {
		JSONObject resultObj = result.optJSONObject("result");
		if (resultObj != null) {
			JSONObject updateObj = resultObj.optJSONObject("update");
			if (updateObj != null) {
				this.updateInfo = this.parseItem(updateObj);
			}
		}

	}

	private ClientUpdateDownloadItem parseItem(JSONObject json) {
		ClientUpdateDownloadItem item = new ClientUpdateDownloadItem();
		// The opt getters do not throw on missing keys: an absent string becomes empty and an
		// absent int becomes 0.
		item.setUpdateForce(json.optString("updateForce"));
		item.setStrSize(json.optString("size"));
		item.setUpdateContent(json.optString("updateContent"));
		// The fileUrl goes into the item's media cache, which the icons below join.
		item.setMediaWraper(json.optString("fileUrl"));
		item.setVersionCode(json.optInt("versionCode"));
		item.setVersion(json.optString("versionName"));
		item.setUrlType(json.optInt("urlType"));
		String iconUrl=json.optString("iconUrl");
		// A missing iconUrl comes back from optString as an empty string, so no icon is added in
		// that case.
		if (!StringUtils.isEmpty(iconUrl)){
			MediaIconHelper.addMediaIcons(item.getMediaWraper(),iconUrl);
		}
		item.setUpdateTime(json.optString("updateTime"));
		return item;
	}
}
