/*
 * Stand-in for the host framework: key of a model: MFG_CD, MODEL_CD.
 */
package com.norritec.ccb.domain.admin.manufacturer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class Model_Id extends EntityCompositeId<Model> {

	private static final long serialVersionUID = 1L;

	public static final Model_Id NULL = new Model_Id(Manufacturer_Id.NULL, (String) null);

	private final Manufacturer_Id manufacturerId;
	private final String model;

	public Model_Id(Manufacturer_Id manufacturerId, String model) {
		this.manufacturerId = manufacturerId;
		this.model = model;
	}

	public Model_Id(Manufacturer manufacturer, String model) {
		this(manufacturer == null ? null : manufacturer.getId(), model);
	}

	public Model_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.manufacturerId = new Manufacturer_Id(valuePairs);
		this.model = valuePairs.get("MODEL_CD") == null ? null : valuePairs.get("MODEL_CD").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("MFG_CD", manufacturerId == null ? null : manufacturerId.getIdValue());
		map.put("MODEL_CD", model == null || model.isEmpty() ? " " : model);
		return map;
	}

	public Manufacturer_Id getManufacturerId() {
		return manufacturerId;
	}

	public Manufacturer getManufacturer() {
		return manufacturerId == null ? null : manufacturerId.getEntity();
	}

	public String getModel() {
		return model;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "manufacturer" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "model" };
	}

	public Class<Model> getEntityInterface() {
		return Model.class;
	}
}
