package conference.work.tablayout;

/**
 * 切换tab 的监听
 */
public interface TabIndicatorCallback {
}
