package com.evdano.moysklad.mobile.domain.reducer
