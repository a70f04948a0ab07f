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
		// A missing "result" or "update" object leaves updateInfo null, so callers must handle
		// null.
		JSONObject resultObj = result.optJSONObject("result");
		if (resultObj != null) {
			JSONObject updateObj = resultObj.optJSONObject("update");
			if (updateObj != null) {
				this.updateInfo = this.parseObj(updateObj);
			}
		}

	}

	private ClientUpdateDownloadItem parseObj(JSONObject result) {
		ClientUpdateDownloadItem pagerInfo = new ClientUpdateDownloadItem();
		// Missing keys yield "" from optString and 0 from optInt rather than failing.
		pagerInfo.setUpdateForce(result.optString("updateForce"));
		pagerInfo.setStrSize(result.optString("size"));
		pagerInfo.setUpdateContent(result.optString("updateContent"));
		// The fileUrl goes into the item's media cache, which the icons below join.
		pagerInfo.setMediaWraper(result.optString("fileUrl"));
		pagerInfo.setVersionCode(result.optInt("versionCode"));
		pagerInfo.setVersion(result.optString("versionName"));
		pagerInfo.setUrlType(result.optInt("urlType"));
		String iconUrl=result.optString("iconUrl");
		// An icon is registered only when iconUrl is non-empty.
		if (!StringUtils.isEmpty(iconUrl)){
			MediaIconHelper.addMediaIcons(pagerInfo.getMediaWraper(),iconUrl);
		}
		pagerInfo.setUpdateTime(result.optString("updateTime"));
		return pagerInfo;
	}
}
