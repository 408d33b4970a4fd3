/*
 * Registers an application Glide module whose override stops Glide from loading modules declared
 * in the manifest.
 */
package com.lornevio.teacher_xia.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class ManifestParsingDisabledModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
