/*
 * An empty implementation of the home contract's model, declaring no requests.
 */
package com.dalratix.rdxs.ui.model;

import com.dalratix.rdxs.ui.contract.HomeContract;

public class HomeModel implements HomeContract.IModel {
}
