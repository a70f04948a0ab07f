/*
 * Holds a degree value and its English name, filled from the JSON keys "Degrees" and "English".
 */
package fast.booster;

public class DegreeInfo extends BaseEntity {
	@JsonKey(name = "Degrees")
	private int degrees;
	@JsonKey(name = "English")
	private String englishName;

	public DegreeInfo() {
	}

	public int getDegrees() {
		return this.degrees;
	}

	public String getEnglishName() {
		return this.englishName;
	}
}
