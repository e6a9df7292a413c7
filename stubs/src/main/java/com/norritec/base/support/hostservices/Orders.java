/*
 * Stand-in for the host framework: the completion of an order (C1-OrderMaintenanceUpdate with
 * isActionComplete, BusinessObjectRules). The order's person gets an account when the order has
 * none (the order's division and customer class, the installation's currency, set up on the
 * order's start date; the person its main customer, financially responsible) and a premise when
 * the order names none that is there (the order's division, the person's address); the order
 * then holds both and is complete.
 */
package com.norritec.base.support.hostservices;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.HostSettings;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.OrderStatusLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_DTO;

final class Orders {

	private Orders() {
	}

	static void complete(Order order) {
		Order_DTO orderDto = order.getDTO();
		Person person = order.getPersonId() == null || order.getPersonId().isNull() ? null : order.getPersonId().getEntity();
		if (order.getAccountId() == null || order.getAccountId().isNull()) {
			Account_DTO accountDto = new Account_DTO();
			accountDto.setDivisionId((CisDivision_Id) orderDto.get("divisionId"));
			accountDto.setCustomerClassId((CustomerClass_Id) orderDto.get("customerClassId"));
			accountDto.setCurrencyId(new Currency_Id(HostSettings.currency()));
			accountDto.setSetUpDate(order.getStartDate() != null ? order.getStartDate()
					: ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate());
			Account account = accountDto.newEntity();
			if (person != null) {
				AccountPerson_DTO accountPerson = new AccountPerson_DTO();
				accountPerson.setId(new AccountPerson_Id(person.getId(), account.getId()));
				accountPerson.setIsMainCustomer(Bool.TRUE);
				accountPerson.setIsFinanciallyResponsible(Bool.TRUE);
				accountPerson.newEntity();
			}
			orderDto.set("accountId", account.getId());
		}
		if (order.getPremiseId() == null || order.getPremiseId().isNull() || order.getPremiseId().getEntity() == null) {
			Premise_DTO premiseDto = new Premise_DTO();
			premiseDto.setDivisionId((CisDivision_Id) orderDto.get("divisionId"));
			if (person != null) {
				premiseDto.setAddress1(person.getAddress1());
				premiseDto.setAddress2(person.getAddress2());
				premiseDto.setAddress3(person.getAddress3());
				premiseDto.setAddress4(person.getAddress4());
				premiseDto.setCity(person.getCity());
				premiseDto.setPostal(person.getPostal());
				premiseDto.setState(person.getState());
			}
			Premise premise = premiseDto.newEntity();
			orderDto.set("premiseId", premise.getId());
		}
		orderDto.set("orderStatus", OrderStatusLookup.constants.COMPLETE.trimmedValue());
		order.setDTO(orderDto);
	}
}
