/*
 * Stand-in for the host framework: a customer class control (CI_CUST_CL_CNTL), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.admin.customerClass.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;

public interface CustomerClassControl extends CompositeKeyedBusinessEntity<CustomerClassControl> {

	public static final EntityProperties properties = new EntityProperties();

	public CustomerClassControl_Id getId();

	public BigInteger getGraceDays();

	public CisDivision fetchIdDivision();

	public CustomerClassControl_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CustomerClassControl> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CustomerClassControl> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CustomerClass> customerClass = new ManyToOnePropertyValue<CustomerClass>(this, "customerClass", "CI_CUST_CL_CNTL", CustomerClass.class, "CUST_CL_CD");

		public final ManyToOnePropertyValue<CisDivision> division = new ManyToOnePropertyValue<CisDivision>(this, "division", "CI_CUST_CL_CNTL", CisDivision.class, "CIS_DIVISION");

		public final IntegerProperty graceDays = new IntegerProperty(new SinglePropertyStaticMetadata(this, "graceDays", "CI_CUST_CL_CNTL", "GRACE_DAYS", false, 15, 0));

		public final IdProperty<CustomerClassControl> id = new IdProperty<CustomerClassControl>(this, "CI_CUST_CL_CNTL", "CI_CUST_CL_CNTL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CUST_CL_CNTL");
	}
}
