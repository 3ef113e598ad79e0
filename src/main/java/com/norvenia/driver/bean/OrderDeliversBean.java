/*
 * Wraps a list of delivery stops for an order, where each Deliver holds string coordinates, an
 * address and its main and vice parts, a phone, a remark and a stair count. It has only getters
 * and setters, with no validation or parsing.
 */
package com.norvenia.driver.bean;

import java.util.List;

public class OrderDeliversBean {


    /**
     * Null until set; the getter returns this same list reference, not a copy.
     */
    private List<Deliver> orderDelivers;

    public List<Deliver> getOrderDelivers() {
        return orderDelivers;
    }

    public void setOrderDelivers(List<Deliver> orderDelivers) {
        this.orderDelivers = orderDelivers;
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing OrderDeliversBean.
     */
    public class Deliver{

        /**
         * Coordinates are kept as strings; nothing here converts them to numbers.
         */
        private String deliverX;
        private String deliverY;
        private String deliverAddress;
        private String deliverPhone;
        private String deliverRemark;
        /**
         * Stays 0 when never set.
         */
        private int stairs_num;
        /**
         * These two fields start with capitals, so their setters assign them without "this"
         * because the lower-case parameter names differ.
         */
        private String DeliverAddressMain;
        private String DeliverAddressVice;


        public String getDeliverAddress() {
            return deliverAddress;
        }

        public String getDeliverAddressMain() {
            return DeliverAddressMain;
        }

        public String getDeliverAddressVice() {
            return DeliverAddressVice;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public String getDeliverRemark() {
            return deliverRemark;
        }

        public String getDeliverX() {
            return deliverX;
        }

        public String getDeliverY() {
            return deliverY;
        }

        public int getStairs_num() {
            return stairs_num;
        }

        public void setDeliverAddress(String deliverAddress) {
            this.deliverAddress = deliverAddress;
        }

        public void setDeliverAddressMain(String deliverAddressMain) {
            DeliverAddressMain = deliverAddressMain;
        }

        public void setDeliverAddressVice(String deliverAddressVice) {
            DeliverAddressVice = deliverAddressVice;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public void setDeliverRemark(String deliverRemark) {
            this.deliverRemark = deliverRemark;
        }

        public void setDeliverX(String deliverX) {
            this.deliverX = deliverX;
        }

        public void setDeliverY(String deliverY) {
            this.deliverY = deliverY;
        }

        public void setStairs_num(int stairs_num) {
            this.stairs_num = stairs_num;
        }
    }
}
