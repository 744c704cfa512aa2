/*
 * Builds a Volley request queue from the application context; the method has no scope annotation,
 * so each injection gets a new queue.
 */
package com.game.lucky.plane.app.di

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class NetModule {

    @Provides
    fun provideVolley(@ApplicationContext context: Context): RequestQueue {
        return Volley.newRequestQueue(context)
    }
}
