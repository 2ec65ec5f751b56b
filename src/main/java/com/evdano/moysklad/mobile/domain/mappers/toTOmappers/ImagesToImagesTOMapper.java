/*
 * Turns domain images into upload objects: file-based images are read through the content resolver
 * and sent as Base64 content with a filename, others only as a meta reference built from their id.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evdano.moysklad.mobile.common.file.MSFileUtils;
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO;
import com.evdano.moysklad.mobile.domain.model.common.Image;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ImagesToImagesTOMapper implements Function<List<Image>, List<ImageTO>> {
    private Context mContext;

    public ImagesToImagesTOMapper(Context context) {
        mContext = context;
    }

    @Override
    public List<ImageTO> apply(List<Image> domainModel) throws Exception {
        List<ImageTO> toResult = new ArrayList<>();
        // A null list throws NullPointerException here; an empty list gives an empty result, and
        // null entries are skipped, so the output can be shorter than the input.
        for (Image image : domainModel) {
            if (image == null) {
                continue;
            }
            ImageTO imageTO = new ImageTO();
            if (image.isFromFile()) {
                imageTO.setFilename(MSFileUtils.extractFilenameFromUri(mContext, image.getUri()));
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // If the URI cannot be opened, the exception propagates out of apply and no list
                // is returned.
                Bitmap bm = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(image.getUri()));
                imageTO.setContent(ImageTO.Helper.getEncoded64ImageStringFromBitmap(bm));
            } else {
                imageTO.setMeta(new Id2MetaMapper().apply(image.getId()));
            }
            toResult.add(imageTO);
        }

        return toResult;
    }
}
