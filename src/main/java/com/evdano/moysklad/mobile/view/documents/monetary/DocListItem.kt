/*
 * Marker type for rows of a document list: items and group titles.
 */
package com.evdano.moysklad.mobile.view.documents.monetary

interface DocListItem
