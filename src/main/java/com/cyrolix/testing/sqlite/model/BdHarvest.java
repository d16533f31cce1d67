/*
 * Maps one harvest row between a Java object and the bd_harvest table. The column map gives each
 * column's SQL type in the order it was put, and createTableSQL hands that map and the table name
 * to the inherited BaseModel builder. Each field names its column in both @Column and
 * @ApiModelProperty, using the same text as the map keys. Every value is held as a String,
 * whatever it contains, and the accessors neither convert nor check it.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 采购收获表 (harvest record). create_time and modify_time hold epoch milliseconds as text,
 * medicine_code a JSON array of medicine codes; nk_result rows point here by harvest_id and
 * harvest_number.
 */
@Table(name = BdHarvest.TABLE_NAME)
public class BdHarvest extends BaseModel implements Serializable {

    public static final String TABLE_NAME = "bd_harvest";

    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        // id is the only primary key and is text, not an integer.
        put("id", "varchar(40) primary key");
        // SQLite does not enforce varchar lengths, so the widths in this map record intent and do
        // not cut stored text; a 13-digit millisecond count fits in 20 either way.
        put("create_time", "varchar(20)");
        put("modify_time", "varchar(20)");
        put("status", "varchar(40)");
        put("number", "varchar(40)");
        put("user_id", "varchar(40)");
        put("product_area_code", "varchar(40)");
        put("product_area_name", "varchar(255)");
        put("supplier_code", "varchar(40)");
        put("supplier_name", "varchar(200)");
        put("goods_code", "varchar(40)");
        put("goods_barcode", "varchar(40)");
        put("goods_name", "varchar(200)");
        put("goods_category_code", "varchar(40)");
        put("goods_category_name", "varchar(200)");
        put("item_code", "varchar(40)");
        put("item_name", "varchar(200)");
        put("item_method", "varchar(40)");
        // delivery_area and medicine_code are the only columns declared as text with no width.
        put("delivery_area", "text");
        put("medicine_code", "text");
        // Like the other columns, judgement is a plain string; its meanings are not defined in
        // this class.
        put("judgement", "varchar(20)");
    }};

    /**
     * Only the table name and the column map differ from model to model; building the statement is
     * left to BaseModel.
     */
    public static final String createTableSQL() {
        return BdHarvest.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * The annotation values must match the map keys exactly, down to the underscores.
     */
    @ApiModelProperty("id")
    @Column("id")
    private String id;

    /**
     * Kept as a String like every field here, so any numeric conversion happens in callers.
     */
    @ApiModelProperty("create_time")
    @Column("create_time")
    private String createTime;

    @ApiModelProperty("modify_time")
    @Column("modify_time")
    private String modifyTime;

    @ApiModelProperty("status")
    @Column("status")
    private String status;

    @ApiModelProperty("number")
    @Column("number")
    private String number;

    @ApiModelProperty("user_id")
    @Column("user_id")
    private String userId;

    @ApiModelProperty("product_area_code")
    @Column("product_area_code")
    private String productAreaCode;

    @ApiModelProperty("product_area_name")
    @Column("product_area_name")
    private String productAreaName;

    @ApiModelProperty("supplier_code")
    @Column("supplier_code")
    private String supplierCode;

    @ApiModelProperty("supplier_name")
    @Column("supplier_name")
    private String supplierName;

    @ApiModelProperty("goods_code")
    @Column("goods_code")
    private String goodsCode;

    @ApiModelProperty("goods_barcode")
    @Column("goods_barcode")
    private String goodsBarcode;

    @ApiModelProperty("goods_name")
    @Column("goods_name")
    private String goodsName;

    @ApiModelProperty("goods_category_code")
    @Column("goods_category_code")
    private String goodsCategoryCode;

    @ApiModelProperty("goods_category_name")
    @Column("goods_category_name")
    private String goodsCategoryName;

    @ApiModelProperty("item_code")
    @Column("item_code")
    private String itemCode;

    @ApiModelProperty("item_name")
    @Column("item_name")
    private String itemName;

    @ApiModelProperty("item_method")
    @Column("item_method")
    private String itemMethod;

    @ApiModelProperty("delivery_area")
    @Column("delivery_area")
    private String deliveryArea;

    /**
     * Holds raw JSON text; this class never parses or validates it.
     */
    @ApiModelProperty("medicine_code")
    @Column("medicine_code")
    private String medicineCode;

    @ApiModelProperty("judgement")
    @Column("judgement")
    private String judgement;

    /**
     * The accessors below are plain field reads and writes, with no copying, null handling or
     * validation.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductAreaCode() {
        return productAreaCode;
    }

    public void setProductAreaCode(String productAreaCode) {
        this.productAreaCode = productAreaCode;
    }

    public String getProductAreaName() {
        return productAreaName;
    }

    public void setProductAreaName(String productAreaName) {
        this.productAreaName = productAreaName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemMethod() {
        return itemMethod;
    }

    public void setItemMethod(String itemMethod) {
        this.itemMethod = itemMethod;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    /**
     * Returns the stored text as it is; parse it as JSON to get the codes.
     */
    public String getMedicineCode() {
        return medicineCode;
    }

    public void setMedicineCode(String medicineCode) {
        this.medicineCode = medicineCode;
    }

    public String getJudgement() {
        return judgement;
    }

    /**
     * Any string is stored, including null or one longer than the declared width.
     */
    public void setJudgement(String judgement) {
        this.judgement = judgement;
    }
}
