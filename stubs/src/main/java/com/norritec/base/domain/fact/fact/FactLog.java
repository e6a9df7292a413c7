/*
 * Stand-in for the host framework: a fact log (F1_FACT_LOG), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface FactLog extends CompositeKeyedBusinessEntity<FactLog> {

	public static final EntityProperties properties = new EntityProperties();

	public FactLog_Id getId();

	public DateTime getLogDateTime();

	public String getStatus();

	public FactLog_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FactLog> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FactLog> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Fact> fact = new ManyToOnePropertyValue<Fact>(this, "fact", "F1_FACT_LOG", Fact.class, "FACT_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_FACT_LOG", "SEQNO", true, 15, 0));

		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime", "F1_FACT_LOG", "LOG_DTTM", false, 26, 0));

		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status", "F1_FACT_LOG", "BO_STATUS_CD", false, 4000, 0));

		public final IdProperty<FactLog> id = new IdProperty<FactLog>(this, "F1_FACT_LOG", "F1_FACT_LOG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_FACT_LOG");
	}
}
