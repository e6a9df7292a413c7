/*
 * Stand-in for the host framework: a service task (F1_SVC_TASK), a host entity read and written
 * through the stand-in's entity store.
 */
package com.norritec.base.domain.serviceTask;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServiceTask extends SimpleKeyedBusinessEntity<ServiceTask> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceTask_Id getId();

	public ServiceTask_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceTask> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceTask> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ServiceTask> id = new IdProperty<ServiceTask>(this, "F1_SVC_TASK", "F1_SVC_TASK_PK", "F1");

		public final VersionProperty version = new VersionProperty(this, "F1_SVC_TASK");
	}
}
