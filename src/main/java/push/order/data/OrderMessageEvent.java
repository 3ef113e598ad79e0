/*
 * Immutable event carrying one string, fixed at construction and read through getContent.
 */
package push.order.data;

/**
 * 订单仍在进行中（状态小于 5000）时发出的刷新事件，content 为订单号
 */
public class OrderMessageEvent {
    private final String content;

    public OrderMessageEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
