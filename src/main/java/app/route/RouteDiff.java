/*
 * Shares one ItemDiffCallback instance, which RouteAdapter passes to ListAdapter.
 */
package app.route;

public abstract class RouteDiff {
	private static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback();

	public static final ItemDiffCallback getDiffCallback() {
		return DIFF_CALLBACK;
	}
}
