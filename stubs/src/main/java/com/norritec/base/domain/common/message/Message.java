/*
 * Stand-in for the host framework: a message of the message catalog (CI_MSG).
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Message extends CompositeKeyedBusinessEntity<Message> {

	public static final EntityProperties properties = new EntityProperties();

	public Message_Id getId();

	public String getMessageText();

	/** The message's text (the catalog keeps one language). */
	public default String fetchLanguageMessageText() {
		return getMessageText();
	}

	public static class EntityProperties extends PropertyHolder<Message> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Message> referencingProperty) {
			super(referencingProperty);
		}

		public final IntegerProperty messageCategory = new IntegerProperty(new SinglePropertyStaticMetadata(this, "messageCategory", "CI_MSG", "MESSAGE_CAT_NBR", true, 5, 0));
		public final IntegerProperty messageNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "messageNumber", "CI_MSG", "MESSAGE_NBR", true, 5, 0));
		public final StringProperty messageText = new StringProperty(new SinglePropertyStaticMetadata(this, "messageText", "CI_MSG", "MESSAGE_TEXT", false, 254, 0));
		public final IdProperty<Message> id = new IdProperty<Message>(this, "CI_MSG", "CI_MSG_PK", "CI");
	}
}
