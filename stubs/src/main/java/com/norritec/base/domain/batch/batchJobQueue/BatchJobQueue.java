/*
 * Stand-in for the host framework: a batch job queue (CI_BATCH_JOB), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BatchJobQueue extends SimpleKeyedBusinessEntity<BatchJobQueue> {

	public static final EntityProperties properties = new EntityProperties();

	public BatchJobQueue_Id getId();

	public BatchControl getBatchControl();

	public Date getProcessDate();

	public BatchJobQueue_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BatchJobQueue> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BatchJobQueue> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BatchControl> batchControl = new ManyToOnePropertyValue<BatchControl>(this, "batchControl", "CI_BATCH_JOB", BatchControl.class, "BATCH_CD");

		public final StringProperty batchJobStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "batchJobStatus", "CI_BATCH_JOB", "BATCH_JOB_STATUS", false, 4000, 0));

		public final DateTimeProperty batchStartDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "batchStartDateTime", "CI_BATCH_JOB", "BATCH_START_DTTM", false, 26, 0));

		public final DateProperty processDate = new DateProperty(new SinglePropertyStaticMetadata(this, "processDate", "CI_BATCH_JOB", "PROCESS_DATE", false, 10, 0));

		public final IdProperty<BatchJobQueue> id = new IdProperty<BatchJobQueue>(this, "CI_BATCH_JOB", "CI_BATCH_JOB_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_JOB");
	}
}
