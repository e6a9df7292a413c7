/*
 * Stand-in for the host framework: a fact (F1_FACT), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Fact extends SimpleKeyedBusinessEntity<Fact> {

	public static final EntityProperties properties = new EntityProperties();

	public Fact_Id getId();

	public BusinessObject getBusinessObject();

	public String getStatus();

	public DateTime getStatusDateTime();

	public Fact_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Fact> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Fact> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BusinessObject> businessObject = new ManyToOnePropertyValue<BusinessObject>(this, "businessObject", "F1_FACT", BusinessObject.class, "BUS_OBJ_CD");

		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status", "F1_FACT", "BO_STATUS_CD", false, 4000, 0));

		public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "statusDateTime", "F1_FACT", "STATUS_UPD_DTTM", false, 26, 0));

		public final IdProperty<Fact> id = new IdProperty<Fact>(this, "F1_FACT", "F1_FACT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_FACT");
	}
}
