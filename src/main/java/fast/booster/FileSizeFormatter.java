package fast.booster;

import android.annotation.SuppressLint;

import java.util.Locale;

/**
 * The Class FileSizeFormatter converts a size in bytes to kilobytes, megabytes or gigabytes.
 */
public class FileSizeFormatter {
    /**
     * The Class FormattedSize wraps the size text and its unit (B, KB, MB, GB).
     */
    public static class FormattedSize {

        /**
         * Instantiates a new formatted size.
         *
         * @param text the text
         * @param unit the unit
         */
        public FormattedSize(String text, SizeUnit unit) {
            this.text = text;
            this.unit = unit;
        }

        /**
         * The text.
         */
        public String text;

        /**
         * The unit.
         */
        public SizeUnit unit;

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            // The label is appended with no space, as in "1.50MB".
            return text + unit.label;
        }

    }

    /**
     * The Enum SizeUnit.
     */
    public enum SizeUnit {

        /** Bytes. */
        B("B", "B"),

        /** Kilobytes. */
        KB("KB", "KB"),

        /** Megabytes. */
        MB("MB", "MB"),

        /** Gigabytes. */
        GB("GB", "GB");

        /**
         * Instantiates a new size unit.
         *
         * @param code  the code
         * @param label the label
         */
        SizeUnit(String code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * The code.
         */
        public String code;

        /**
         * The label.
         */
        public String label;
    }

    /**
     * Format.
     *
     * @param bytes the bytes
     * @return the formatted size
     */
    @SuppressLint("DefaultLocale")
    public static FormattedSize format(long bytes) {
        return format(bytes, null);

    }

    /**
     * Format.
     *
     * @param bytes  the bytes
     * @param locale the locale
     * @return the formatted size
     */
    @SuppressLint("DefaultLocale")
    public static FormattedSize format(long bytes, Locale locale) {

        String text = null;
        float fsize = bytes;
        SizeUnit sizeUnit = SizeUnit.B;
        // Bytes step to KB at 1024, so a whole KB is at least 1. Later steps happen once the value
        // passes 900: 950 KB becomes 0.93 MB. Negative counts stay in B.
        if (fsize >= 1024) {
            sizeUnit = SizeUnit.KB;

            fsize = fsize / 1024;
        }
        if (fsize > 900) {
            sizeUnit = SizeUnit.MB;

            fsize = fsize / 1024;
        }
        // GB is the largest unit, so larger sizes stay in GB: 2 TB prints as "2048.00".
        if (fsize > 900) {
            sizeUnit = SizeUnit.GB;

            fsize = fsize / 1024;
        }
        switch (sizeUnit) {

            case B:
            case KB:
                // B and KB are truncated to whole numbers, not rounded, so 1500 bytes prints as
                // "1" KB.
                text = String.valueOf((int) fsize);
                break;
            case MB:
                // Without a locale, String.format uses the default locale, so the decimal
                // separator may be a comma, as in "1,50".
                if (locale == null)
                    text = String.format("%.2f", fsize);
                else {
                    text = String.format(locale, "%.2f", fsize);
                }
                break;
            case GB:
                if (locale == null)
                    text = String.format("%.2f", fsize);
                else {
                    text = String.format(locale, "%.2f", fsize);
                }
                break;

            default:
                break;

        }
        return new FormattedSize(text, sizeUnit);

    }
}
