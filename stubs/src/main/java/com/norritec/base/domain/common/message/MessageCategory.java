/*
 * Stand-in for the host framework: a message category (CI_MSG_CATEGORY), a host entity read
 * through the stand-in's entity store.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MessageCategory extends SimpleKeyedBusinessEntity<MessageCategory> {

	public static final EntityProperties properties = new EntityProperties();

	public MessageCategory_Id getId();

	public static class EntityProperties extends PropertyHolder<MessageCategory> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MessageCategory> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<MessageCategory> id = new IdProperty<MessageCategory>(this, "CI_MSG_CATEGORY", "CI_MSG_CATEGORY_PK", "CI");
	}
}
