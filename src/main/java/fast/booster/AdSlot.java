package fast.booster;

/**
 * One ad slot of a paged list.
 */
public class AdSlot {
}
