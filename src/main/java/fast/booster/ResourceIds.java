package fast.booster;

public final class ResourceIds {

    public static final class DataBindingIds {

        /**
         * A compile-time constant, so code that uses it compiles the value in.
         */
        public static final int dataBinding = 0x7f090079;
    }
}
