/*
 * Validates items on add and on change through one custom rule that this handler registers. The
 * rule queries CI_ITEM for any other item holding the same trimmed badge number. It also checks
 * the received and retired dates against the system date. Each failed check adds an error instead
 * of stopping, and the base validation still runs afterwards.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

public class CMitemVal_CHandler extends AbstractChangeHandler<Item> {

    /**
     * The nested class is referenced by its class object in validateBadgeNo, so this rule is
     * created through CustomRule rather than being constructed directly.
     */
    public static class validateItemNo extends AbstractCustomValidation<Item> {

        @Override
        public Property[] getValidatedProperties() {
            // Declares the id, badge number and the two dates as the properties this validation
            // covers, which are the same fields read by both validate methods.
            return new Property[] { Item.properties.id, Item.properties.badgeNumber,
                    Item.properties.receivedDate, Item.properties.retiredDate };

        }


        /**
         * On add, rejects a badge number already used by another item and
         * received or retired dates that lie in the future.
         */
        @Override
        public void validateAdd(Item item) {
        	
        	System.out.println();
        	// The ITEM_ID <> condition excludes the item's own row. Re-saving an item with an
        	// unchanged badge number therefore finds no match, while any other row with that badge
        	// number makes the result non-empty.
        	PreparedStatement ps = createPreparedStatement(" select BADGE_NBR from CI_ITEM where ITEM_ID <> :itemId AND BADGE_NBR = :BADGE_NBR");
            ps.bindString("itemId", item.getId().getIdValue(), "ITEM_ID");
        	// The badge number is trimmed before binding, so a value such as "AB12 " is looked up
        	// as "AB12".
        	ps.bindString("BADGE_NBR", item.getBadgeNumber().toString().trim(), "BADGE_NBR"); 
        	List<SQLResultRow> result = ps.list();
        	if (result.size() > 0) {
        		addError(MessageRepository.InvalBadgeNo());
        	}
        	// Each check adds its own error independently, so one save can report a duplicate
        	// badge number, a future received date and a future retired date together. A null date
        	// skips its check.
        	if (item.getReceivedDate() != null) {
        		if (item.getReceivedDate().isAfter(getSystemDateTime().getDate())) {
                    addError(MessageRepository.InvalReceivedDt());
                    

        		}
        		
        	}

            if (item.getRetiredDate() != null) {
        		if (item.getRetiredDate().isAfter(getSystemDateTime().getDate())) {
                    addError(MessageRepository.InvalRetiredDt());

        		}
        		
        	}
            // The base validation runs after the custom checks, whatever errors they have added.
            super.validateAdd(item);
        }


        /**
         * On change, applies the same badge number and date checks as on add.
         */
        @Override
        public void validateChangeOnly(Item item, DataTransferObject<Item> transferObject) {
        	// The query and binds are the same as on add, so an edit is held to the same
        	// uniqueness rule as a new item.
        	PreparedStatement ps = createPreparedStatement(" select BADGE_NBR from CI_ITEM where ITEM_ID <> :itemId AND BADGE_NBR = :BADGE_NBR");
            ps.bindString("itemId", item.getId().getIdValue(), "ITEM_ID");
        	ps.bindString("BADGE_NBR", item.getBadgeNumber().toString().trim(), "BADGE_NBR"); 
        	List<SQLResultRow> result = ps.list();
        	if (result.size() > 0) {
        		addError(MessageRepository.InvalBadgeNo());
        	}
            if (item.getReceivedDate() != null) {
        		if (item.getReceivedDate().isAfter(getSystemDateTime().getDate())) {
                    addError(MessageRepository.InvalReceivedDt());

        		}
        		
        	}
            if (item.getRetiredDate() != null) {
        		if (item.getRetiredDate().isAfter(getSystemDateTime().getDate())) {
                    addError(MessageRepository.InvalRetiredDt());

        		}
        		
        	}
            super.validateChangeOnly(item, transferObject);
        }
    }

	
	@Override
	public ValidationRule[] getValidationRules() {
		// This handler exposes only the one rule.
		return new ValidationRule[] { validateBadgeNo() };
	}
	/**
	 * Pairs the rule's two description strings with the nested validateItemNo class.
	 */
	public static ValidationRule validateBadgeNo() {
        return new CustomRule("Check Item No ", "Validating Item No", validateItemNo.class);
    }
}
