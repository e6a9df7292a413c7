/*
 * String id for the POJO form of gisPreKno. Like GisPreKno_Id, it uses field KNO, size 100 and
 * entity name gisPreKno, and getSimpleIdClassName names GisPreKno_Id.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class GisPreKno_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 100;

	public GisPreKno_POJO_Id(String KNO) {
		super(KNO);
	}

	public String getFieldName() {
		return "KNO";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "gisPreKno";
	}

	public String getSimpleIdClassName() {
		return "GisPreKno_Id";
	}

}
