/*
 * Immutable holder of one string, set once at construction.
 */
package push.order.data;

/**
 * 订单消息：content 为订单号
 */
public class OrderMessage {
    private final String content;

    public OrderMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
